package app.imaging;

import android.graphics.Bitmap;
import android.os.Build;

import coil.size.Dimension;
import coil.size.Scale;

/** Coil's internal size and bitmap helpers (coil.util), which Java can't name. */
public final class BitmapUtils {
    private BitmapUtils() {}

    /** The bitmap configs Coil's transformations accept. */
    public static final Bitmap.Config[] supportedConfigs = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};

    /** The dimension in pixels; an undefined one is the smallest int for FILL and the largest for FIT. */
    public static int toPx(Dimension dimension, Scale scale) {
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).px;
        }
        return scale == Scale.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
