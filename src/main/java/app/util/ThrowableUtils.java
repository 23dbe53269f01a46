package app.util;

import kotlin.ExceptionsKt;

/** Kotlin's Throwable.addSuppressed under the name the Java files call. */
public final class ThrowableUtils {
    private ThrowableUtils() {}

    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        ExceptionsKt.addSuppressed(exception, suppressed);
    }
}
