package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import org.koin.java.KoinJavaComponent;
import android.content.pm.PackageManager;

/** A drawable lookup with the application context, and the app's version name. */
public final class CoreUtils {
    private CoreUtils() {}

    /** Loads a drawable resource with the application context that Koin was started with. */
    public static Drawable getDrawable(int resId) {
        Context context = KoinJavaComponent.get(Context.class);
        return ContextCompat.getDrawable(context, resId);
    }

    /** The app's version name, or "" when the package is not found. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
