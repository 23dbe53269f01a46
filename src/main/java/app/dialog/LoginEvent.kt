package app.dialog

/** Events of the login and VIP screens. */
sealed class LoginEvent {
    object Idle : LoginEvent()

    data class Error(val message: String?) : LoginEvent()

    data class LoginCode(val email: String) : LoginEvent()
}

/** The user's info was reloaded. */
object UserInfoEvent : LoginEvent()

/** A VIP purchase was handled. */
object VipPurchaseEvent : LoginEvent()
