package vd;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under R8's short names. */
public final class q_2 {
    private q_2() {}

    /** sortedWith */
    public static <T> List<T> q0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toList */
    public static <T> List<T> t0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList */
    public static <T> List<T> u0(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
