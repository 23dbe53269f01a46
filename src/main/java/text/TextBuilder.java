package text;

import java.util.List;

/** Small string and number helpers the compiled code calls (string building, slicing, interpolation). */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** (to - from) * fraction + base; blendColors passes the start channel as base. */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    /** s without its first {@code start} characters and its last {@code trimEnd}. */
    public static String substring(String s, int trimEnd, int start) {
        return s.substring(start, s.length() - trimEnd);
    }

    public static String finishWith(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String build(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The n-th element, counting from 1. */
    public static Object getNth(List<?> list, int n) {
        return list.get(n - 1);
    }
}
