package com.bumptech.glide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.io.Closeable;

import kotlin.io.CloseableKt;

import org.koin.core.component.KoinScopeComponentKt;

/** Kotlin, Koin and small Android helpers that R8 merged into this class; not Glide. */
public final class e {
    private e() {}

    /** Kotlin's Closeable.closeFinally, the end of use { }. */
    public static void k(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** Koin's scope id of an object. */
    public static String t(Object owner) {
        return KoinScopeComponentKt.getScopeId(owner);
    }

    /** Whether the config is Bitmap.Config.HARDWARE, which exists from API 26. */
    public static boolean y(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /** The text with every span laid over all of it. */
    public static SpannableStringBuilder E(CharSequence text, Object[] spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Object span : spans) {
            builder.setSpan(span, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** The result of a failed OAuth login: its status code and description. */
    public static Intent c(int status, String describe) {
        Intent intent = new Intent();
        intent.putExtra("extra_oauth_result_errorcode", status);
        intent.putExtra("extra_oauth_result_errormsg", describe);
        return intent;
    }
}
