package listener

import android.view.View
import com.ralterix.android.word.ui.BaseActivity

/** A screen's top-bar click; kind 8 (the in-app browser's back button) goes back like the back key. */
class ClickDispatcher(
    private val activity: BaseActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) = activity.onBack()
}
