package app.event

/** A tab's list was refreshed: the tab position and the refresh flag of the action that did it. */
class TabRefreshEvent(val position: Int, val refresh: Boolean)
