package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;

/** Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) and a drawable lookup. */
public final class CoreUtils {
    private CoreUtils() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Loads a drawable resource with the application context that Koin was started with. */
    public static Drawable getDrawable(int resId) {
        Context context = KoinJavaComponent.get(Context.class);
        return ContextCompat.getDrawable(context, resId);
    }
}
