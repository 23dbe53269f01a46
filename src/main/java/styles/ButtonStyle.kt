package styles

import android.graphics.drawable.GradientDrawable
import android.view.View
import kotlin.math.roundToInt

/**
 * The look of an in-house ad's action button: its fill and border colours, which the ad's own
 * settings may overwrite (FeedBean / InsertBean through DispatchLambda cases 3 and 4).
 */
class ButtonStyle(var buttonColor: Int, var borderColor: Int) {
    /** Paints [view]'s background: a rounded fill with a 1 dp border. */
    fun applyTo(view: View) {
        val density = view.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            cornerRadius = 22 * density
            setColor(buttonColor)
            setStroke(density.roundToInt().coerceAtLeast(1), borderColor)
        }
    }
}
