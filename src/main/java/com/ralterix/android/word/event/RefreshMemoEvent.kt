package com.ralterix.android.word.event

/** The memos changed; the memo list reloads. */
class RefreshMemoEvent
