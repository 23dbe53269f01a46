package app.callback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import log.AdLogger

/**
 * The receiving side of [EventBus]: the launcher and the main screen take the launch hand-off
 * while they are created. While at least one of them is, EventBus.canSend is true and sends
 * succeed, so a shortcut's trampoline only closes and the running start goes on; with none of
 * them up, sends report false and the sender starts its own intent.
 */
object EventReceiver {
    private val receivers = AtomicInteger()

    /** Takes the hand-offs until [owner] is destroyed, reading each event off the channel. */
    @JvmStatic
    fun receive(owner: LifecycleOwner): Job = owner.lifecycleScope.launch {
        EventBus.canSend.set(receivers.incrementAndGet() > 0)
        try {
            for (event in EventBus.eventChannel) AdLogger.log("CJAdSdk", "EventBus receive event: $event")
        } finally {
            EventBus.canSend.set(receivers.decrementAndGet() > 0)
        }
    }
}
