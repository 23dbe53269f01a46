package events

/** Posted when a conversion has finished; the main screen then reloads the user's info. */
class CloseEvent
