package app.util;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics), with the cipher key that
 * R8 moved into the same class.
 */
public final class Intrinsics {
    private Intrinsics() {}

    /** The derived stream-cipher key, cached by MultiAdapter once it has computed it. */
    public static byte[] cachedKey;

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * The same key MultiAdapter derives and caches for encryption. Its parts are hidden, so only
     * a key already derived there can be returned.
     */
    public static byte[] loadKey() {
        if (cachedKey == null) {
            throw new UnsupportedOperationException("hidden key");
        }
        return cachedKey;
    }
}
