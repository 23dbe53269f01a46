package com.bumptech.glide;

import android.app.Application;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/** Kotlin collection helpers, Koin's global instance, a size formatter and the conversion report call that R8 merged into this class; not Glide. */
public final class d {
    private d() {}

    /** The started Koin instance (GlobalContext.get()). */
    public static Koin v() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Sends the ByteDance conversion SDK's launch event ("BDConvertLaunch"). That SDK and its
     * server are not here, so nothing is sent.
     */
    public static void O(Application application) {
    }

    /** listOf(element) */
    public static <T> List<T> F(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(elements) */
    @SafeVarargs
    public static <T> List<T> G(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** mutableListOf(elements) */
    @SafeVarargs
    public static <T> List<T> H(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** Finishes a list made by buildList's builder (CollectionsKt.createListBuilder). */
    public static <E> List<E> l(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    /** throwIndexOverflow */
    public static void P() {
        CollectionsKt.throwIndexOverflow();
    }

    /** A byte count as text in B, KB, MB or GB (1024 steps) with the given number of decimals. */
    public static String R(int precision, long size) {
        if (size < 1024L) {
            return String.format(Locale.getDefault(), "%." + precision + "fB", (double) size);
        } else if (size < 1048576L) {
            return String.format(Locale.getDefault(), "%." + precision + "fKB", size / 1024.0);
        } else if (size < 1073741824L) {
            return String.format(Locale.getDefault(), "%." + precision + "fMB", size / 1048576.0);
        }
        return String.format(Locale.getDefault(), "%." + precision + "fGB", size / 1073741824.0);
    }
}
