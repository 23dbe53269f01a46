/*
 * Converts dp to whole pixels for the context's display density.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

/** dp to pixels. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp(Context context, float dp) {
        // Math.round rounds half up, so 1.5 px becomes 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
