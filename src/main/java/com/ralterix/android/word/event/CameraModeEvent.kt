package com.ralterix.android.word.event

/** Switches the camera between "single" and "multiple" shots. */
class CameraModeEvent(val mode: String)
