package callbacks

import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.date.DateCountActivity

/**
 * Kind 1, the date count screen's start date: picking a date makes it the start (currentTime) and
 * shows it, and the result again as the start plus the day offset in selectedTime.
 */
class ClickCallback(
    private val kind: Int,
    private val activity: DateCountActivity,
    private val dateView: TextView,
    private val resultView: TextView,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val picker = activity.datePicker
        picker.wheelLayout.setDateLabel("年", "月", "日")
        picker.setOnDatePickedListener { year, month, day ->
            activity.calendar.set(year, month - 1, day)
            activity.currentTime = activity.calendar.timeInMillis
            dateView.text = activity.solarDateFormat.format(activity.currentTime)
            resultView.text = activity.solarDateFormat.format(activity.currentTime + activity.selectedTime)
        }
        picker.show()
    }
}
