package app.lazy;

import kotlin.LazyThreadSafetyMode;

/** The modes of Kotlin's lazy (kotlin.LazyThreadSafetyMode) that the Java files pass. */
public final class LazyMode {
    private LazyMode() {}

    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;
}
