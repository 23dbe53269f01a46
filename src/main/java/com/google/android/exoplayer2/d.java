package com.google.android.exoplayer2;

import java.io.File;

/** String and path helpers that R8 merged into this class; not ExoPlayer. */
public final class d {
    private d() {}

    /** Whether a file exists at the path. */
    public static boolean z(String path) {
        return path != null && new File(path).exists();
    }

    public static String e(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String f(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }

    public static String i(String first, String second) {
        return first + second;
    }

    public static String v(String prefix, Object value) {
        return prefix + value;
    }
}
