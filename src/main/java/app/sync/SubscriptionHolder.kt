package app.sync

/** An owner of subscriptions; SwitchDispatcher case 22 detaches one from it. */
interface SubscriptionHolder {
    fun release(subscription: Any?)
}
