package collections;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Array.joinToString with its default-argument mask: bits 1, 2 and 4 leave the
 * separator, prefix and postfix default, and the limit is always the default.
 */
public final class ArrayUtils {
    private ArrayUtils() {}

    public static <T> String joinToString(T[] array, CharSequence separator, CharSequence prefix,
                                          CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return ArraysKt.joinToString(array,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...", transform);
    }
}
