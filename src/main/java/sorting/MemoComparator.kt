package sorting

import com.ralterix.android.word.entity.MemoBean

/** Orders memos; kind 9 (the memo list) puts the last saved first. */
class MemoComparator(private val kind: Int) : Comparator<MemoBean> {
    override fun compare(a: MemoBean, b: MemoBean): Int = when (kind) {
        9 -> b.time.compareTo(a.time)
        else -> 0
    }
}
