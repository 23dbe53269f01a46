package com.ralterix.android.word.event

/** Shows the main screen's page at this position. */
class MainTabSwitchEvent(val position: Int)
