package app.ui.listeners

import com.ralterix.android.word.event.RefreshMemoEvent
import com.ralterix.android.word.ui.tools.MemoAddActivity
import com.ralterix.android.word.viewmodel.MemoViewModel
import org.greenrobot.eventbus.EventBus

/** MemoAddActivity's buttons: kind 0 back, 1 cancel, 2 save the memo (new or edited), refresh the list and close. */
class ClickAction(private val activity: MemoAddActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        if (kind == 2) {
            val binding = activity.binding
            (activity.lazyViewModel.value as MemoViewModel)
                .saveMemo(activity.memo, binding.etTitle.text.toString(), binding.etContent.text.toString())
            EventBus.getDefault().post(RefreshMemoEvent())
        }
        activity.finish()
    }
}
