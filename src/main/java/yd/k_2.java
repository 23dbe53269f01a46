package yd;

import kotlin.coroutines.EmptyCoroutineContext;

/** Kotlin's EmptyCoroutineContext under R8's short name. */
public final class k_2 {
    private k_2() {}

    public static final EmptyCoroutineContext a = EmptyCoroutineContext.INSTANCE;
}
