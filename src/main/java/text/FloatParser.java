package text;

import kotlin.text.StringsKt;

/** kotlin.text's toFloatOrNull for the Java callers. */
public final class FloatParser {
    private FloatParser() {
    }

    public static Float parseFloatOrNull(String s) {
        return StringsKt.toFloatOrNull(s);
    }

    public static Float parseOrNull(String s) {
        return StringsKt.toFloatOrNull(s);
    }
}
