package color;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Colours of the shape views (buttons whose background is a GradientDrawable) and of plain views,
 * from colour resources. The fill goes into the view's shape when it has one, else it becomes the
 * background colour.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static void setSolidColorRes(View view, int colorRes) {
        int color = ContextCompat.getColor(view.getContext(), colorRes);
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    /** The shape's border in this colour (1 dp wide); views without a shape are left as they are. */
    public static void setStrokeColorRes(View view, int colorRes) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                    view.getResources().getDisplayMetrics());
            ((GradientDrawable) background.mutate()).setStroke(width,
                    ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
