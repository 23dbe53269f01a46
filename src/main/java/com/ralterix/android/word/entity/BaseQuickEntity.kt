package com.ralterix.android.word.entity

/** A row of a list that mixes content with ads: the row's type and what it shows (a FileItem for content rows). */
class BaseQuickEntity(@JvmField val type: Type, @JvmField val content: Any?) {
    enum class Type(val code: Int) { CONTENT(0), AD(1) }
}
