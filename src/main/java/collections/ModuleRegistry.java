package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Kotlin's MutableCollection.addAll(array) under the name the Java files call. */
public final class ModuleRegistry {
    private ModuleRegistry() {}

    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
