// Stand-in for an Alipay SDK internal (not served): its stored strings, read and written by key (here in plain SharedPreferences).
package y1;

import android.content.Context;

public final class g {
    private static final String PREFS = "alipay_sdk";

    private g() {}

    /** The string stored under key, or defaultValue (also when context is null). */
    public static String b(Context context, v1.b bizContext, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /** Stores value under key; nothing happens when context is null. */
    public static void c(Context context, v1.b bizContext, String key, String value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
