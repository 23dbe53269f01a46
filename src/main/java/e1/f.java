package e1;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's Iterable.toList under R8's short name. */
public final class f {
    private f() {}

    public static <T> List<T> e0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
