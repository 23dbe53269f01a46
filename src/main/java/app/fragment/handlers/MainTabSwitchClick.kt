/*
 * Click listener that posts MainTabSwitchEvent(1) on the default EventBus whenever it is invoked.
 */
package app.fragment.handlers

import android.view.View
import com.ralterix.android.word.event.MainTabSwitchEvent
import org.greenrobot.eventbus.EventBus

/**
 * 主标签页切换点击监听器
 */
class MainTabSwitchClick(private val type: Int) :
    (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        EventBus.getDefault().post(MainTabSwitchEvent(1))
    }

    /**
     * A single shared instance, built once with type 0.
     */
    companion object {
        val instance: MainTabSwitchClick = MainTabSwitchClick(0)
    }
}
