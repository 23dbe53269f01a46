package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.collections.ArraysKt;

/** Kotlin and small Android helpers that R8 merged into this class; not Glide. */
public final class f {
    private f() {}

    /** Kotlin's appendElement without a transform: a char sequence as it is, anything else as its string. */
    public static void m(StringBuilder builder, Object element) {
        if (element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(String.valueOf(element));
        }
    }

    /** Kotlin's copyInto: the whole of source into destination from offset on. */
    public static void b(byte[] destination, int offset, byte[] source) {
        ArraysKt.copyInto(source, destination, offset, 0, source.length);
    }

    /** The app's version name, or "" when the package is not found. */
    public static String i(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
