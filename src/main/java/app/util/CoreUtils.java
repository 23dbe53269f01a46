package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import org.koin.java.KoinJavaComponent;

/** A drawable lookup with the application context. */
public final class CoreUtils {
    private CoreUtils() {}

    /** Loads a drawable resource with the application context that Koin was started with. */
    public static Drawable getDrawable(int resId) {
        Context context = KoinJavaComponent.get(Context.class);
        return ContextCompat.getDrawable(context, resId);
    }
}
