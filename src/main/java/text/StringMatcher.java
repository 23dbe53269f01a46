package text;

import kotlin.text.StringsKt;

/** kotlin.text's contains for the Java callers. */
public final class StringMatcher {
    private StringMatcher() {
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }
}
