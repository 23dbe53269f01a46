package com.bumptech.glide;

import kotlin.math.MathKt;

/** Small Kotlin helpers that R8 merged into this class; not Glide. */
public final class c {
    private c() {}

    /** A flag as the number 1 or 0. */
    public static int u(boolean value) {
        return value ? 1 : 0;
    }

    /** Kotlin's Float.roundToInt. */
    public static int r(float value) {
        return MathKt.roundToInt(value);
    }
}
