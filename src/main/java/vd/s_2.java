package vd;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's empty list under R8's short name. */
public final class s_2 {
    private s_2() {}

    public static final List a = CollectionsKt.emptyList();
}
