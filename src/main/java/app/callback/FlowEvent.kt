package app.callback

/** What the start screens send on EventBus.eventChannel when they hand the launch on (EventBus.launchSend). */
data object FlowEvent
