package com.ralterix.android.word.entity

import java.io.Serializable

/** A memo: its title, its text and when it was last saved (milliseconds). Passed to the edit screen as an extra. */
data class MemoBean(var title: String?, var content: String?, var time: Long) : Serializable
