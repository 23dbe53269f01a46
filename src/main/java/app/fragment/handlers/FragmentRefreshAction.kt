/*
 * Refreshes a fragment's view model, then posts a TabRefreshEvent with 1 and the stored flag on
 * the default EventBus. Invoking it with a Uri does the same work and ignores the Uri.
 */
package app.fragment.handlers

import android.net.Uri
import com.ralterix.android.word.ui.BaseFragment
import com.ralterix.android.word.ui.fragment.TabFileFragment
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment
import app.event.TabRefreshEvent
import org.greenrobot.eventbus.EventBus

class FragmentRefreshAction(private val target: BaseFragment<*>, private val flag: Boolean, private val kind: Int) : (Uri) -> Unit {

    fun runAction() {
        when (this.kind) {
            // Kind 0 needs a TabFileFragment target and any other kind a WhxmjyHomeFragment; a
            // mismatch throws at the cast.
            0 -> {
                (this.target as TabFileFragment).viewModel.refresh()
                EventBus.getDefault().post(TabRefreshEvent(1, this.flag))
            }
            else -> {
                (this.target as WhxmjyHomeFragment).viewModel.refresh()
                EventBus.getDefault().post(TabRefreshEvent(1, this.flag))
            }
        }
    }

    override fun invoke(p1: Uri) {
        runAction()
    }
}
