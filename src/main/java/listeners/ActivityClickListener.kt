/*
 * One instance serves one kind. Only kind 1 reads arg, and that arg must be a List<MemoBean>.
 * Every kind other than 0 and 1 opens the add screen.
 */
package listeners

import android.view.View
import com.ralterix.android.word.entity.MemoBean
import com.ralterix.android.word.ui.tools.MemoActivity
import com.ralterix.android.word.ui.tools.MemoAddActivity
import com.whxm.officewords.R

/** MemoActivity's actions: kind 0 back, 1 show the memo list (its observer), 2 add a memo. */
class ActivityClickListener(private val activity: MemoActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                // The cast is unchecked, so an arg that is not a list fails here with
                // ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val memos = arg as List<MemoBean>
                activity.adapter?.setList(memos)
                val binding = activity.dataBinding
                binding.tvNumber.text = activity.getString(R.string.memo_number, memos.size)
                // The empty notice shows only for an empty list; with 3 memos it is hidden and the
                // count reads 3.
                binding.tvEmptyData.visibility = if (memos.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> MemoAddActivity.DEFAULT_LISTENER.startActivity(activity, null)
        }
    }
}
