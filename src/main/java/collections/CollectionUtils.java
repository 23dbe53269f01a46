package collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's Iterable.sortedWith (a sorted copy) under the name the Java files call. */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T> List<T> sortedCopy(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
