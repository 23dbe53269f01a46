package callback

import com.ralterix.android.word.entity.MemoBean
import com.ralterix.android.word.event.RefreshMemoEvent
import com.ralterix.android.word.ui.tools.MemoActivity
import com.ralterix.android.word.viewmodel.MemoViewModel
import org.greenrobot.eventbus.EventBus

/** A dialog's confirm action. Kind 5: the memo delete dialog deletes the memo and refreshes the list. */
class MemoDeleteAction(private val kind: Int, private val data: Any?, private val activity: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> {
                ((activity as MemoActivity).viewModel.value as MemoViewModel).deleteMemo(data as MemoBean?)
                EventBus.getDefault().post(RefreshMemoEvent())
            }
            else -> throw IllegalArgumentException("MemoDeleteAction kind $kind")
        }
    }
}
