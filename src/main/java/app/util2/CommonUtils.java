/*
 * Static helpers for several unrelated jobs: reading Android system properties by reflection,
 * lazily decrypting and caching a key, choosing between a plugin ad-adapter loader and a fallback
 * callback, clamping numbers and building int ranges, drawing a Drawable into a Bitmap sized for a
 * target, parsing and rebuilding tagged document folder names, passing coroutine exceptions on,
 * reading JSON elements, and small view, URI and color checks. Most methods stand alone. Shared
 * state is limited to a few points: the cached cipherKey, the global AdLogConfig.canLog flag that
 * every loader setup overwrites, and the compiled folder-name pattern that both name methods read.
 * renameFileName depends on parseFileNameInfo, and drawableToBitmap uses isHardware for both of
 * its config choices.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CompletedExceptionally;

import app.ads.OriginLoaderCallback;

import coil.size.Scale;
import coil.size.Size;

import app.adlog.AdLogConfig;
import kotlin.coroutines.CoroutineContext;
import coil.decode.DecodeUtils;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import app.handlers.HandlerRegistry;
import app.imaging.BitmapUtils;
import com.google.gson.stream.MalformedJsonException;
import com.google.gson.stream.JsonReader;
import app.model.FileNameInfo;
import app.ranges.IntInterval;
import app.ranges.SteppedInterval;
import app.ranges.SteppedIntervalIterator;
import app.util.CipherKey;
import kotlin.jvm.internal.Intrinsics;
import app.util.MiscUtils;
import kotlin.ResultKt;
import kotlin.ExceptionsKt;
import android.os.Build;

public abstract class CommonUtils {

    /**
     * Any reflective failure is swallowed and returns "". That is also the default passed to get,
     * so a caller cannot tell an unset property from a failed lookup.
     */
    public static String getSystemProperty(String property) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            return (String) method.invoke(clazz, property, "");
        } catch (Exception ignored) {}
        return "";
    }

    /**
     * Passing null gives a root job with no parent. Because it is a plain job and not a
     * supervisor, a failing child cancels it and its other children.
     */
    public static CompletableJob createDefaultConfig() {
        return kotlinx.coroutines.JobKt.Job(null);
    }

    /**
     * Volatile so the double-checked lazy initialisation below publishes the finished array to
     * other threads.
     */
    public static volatile byte[] cipherKey = null;

    /**
     * Derives the key once per process and caches it. Any exception from init or process
     * propagates before the field is assigned, so the cache stays null and the next call tries
     * again.
     */
    public static byte[] getCipherKey() throws
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {

        if (cipherKey == null) {
            synchronized (CommonUtils.class) {
                // Checked again under the lock because another thread may have filled the cache
                // while this one waited.
                if (cipherKey == null) {
                    byte[] bytes = CipherKey.keyMaterial();

                    byte[] iv = new byte[16];
                    // Key material shorter than 16 bytes makes this copy throw an index exception.
                    System.arraycopy(bytes, 0, iv, 0, 16);

                    CipherHelper cipher = new CipherHelper();
                    // The same 16-byte prefix is passed in both byte-array positions.
                    cipher.init(iv, Cipher.DECRYPT_MODE, iv);
                    // encrypted key bytes (placeholder)
                    byte[] cip = new byte[32];
                    cipherKey = cipher.process(cip);
                }
            }
        }
        return cipherKey;
    }

    /**
     * Takes the plugin path only when the extra object's "load_type" equals
     * "load_plugin_gdt_adapter_v2", loaderObj is non-null and ctx is non-null. In every other case
     * it calls callback.useOriginLoader, so callback must be non-null whenever that fallback can
     * happen.
     */
    public static void setupAdapterLoader(
            Context ctx,
            MediationAdSlotValueSet gdtService,
            Function<SparseArray<Object>, ?> loaderObj,
            AdnAdapterBaseFunction gdtDownloadListener,
            OriginLoaderCallback callback
    ) {

        // A null gdtService or null extra object compares "" against the plugin marker, which
        // makes the plugin path false.
        final boolean isPlugin =
                TextUtils.equals(
                        gdtService != null && gdtService.getExtraObject() != null ? (String) gdtService.getExtraObject().get("load_type") :
                                "",
                        "load_plugin_gdt_adapter_v2"
                );

        final boolean isTrMode = isPlugin && loaderObj != null;

        final Object enableLog = gdtService != null && gdtService.getExtraObject() != null ? gdtService.getExtraObject().get("load_can_log") : false;
        // Overwrites the global log flag on every call. A missing or non-Boolean "load_can_log"
        // resets it to false.
        AdLogConfig.canLog = enableLog instanceof Boolean && (Boolean) enableLog;

        boolean isLoadSucc = false;
        if (isTrMode) {
            if (ctx != null && loaderObj != null) {
                // parameters handed to the plugin loader, keyed by numeric ids
                SparseArray<Object> params = new SparseArray<>();
                params.put(-99999987, 20000);
                params.put(-99999985, null);
                params.put(
                        10010,
                        gdtDownloadListener instanceof AdnAdapterBridgeWrapper ? ((AdnAdapterBridgeWrapper) gdtDownloadListener).getBridge() : gdtDownloadListener
                );
                params.put(10011, "gdt");
                params.put(10000, ctx);
                // The return value of apply is ignored. Success means only that apply returned; if
                // it throws, the exception propagates and the fallback below is not reached.
                loaderObj.apply(params);
                isLoadSucc = true;
            }
        }

        if (!isTrMode || !isLoadSucc) {
            callback.useOriginLoader();
        }
    }

    /**
     * Clamps into 0..maximumValue, not just from above. For example, -3 with maximum 10 gives 0,
     * and 15 gives 10. A negative maximum throws.
     */
    public static int coerceAtMost(int value, int maximumValue) {
        if (maximumValue < 0) throw new IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum 0.");
        if (value < 0) return 0;
        return value > maximumValue ? maximumValue : value;
    }

    /**
     * Clamps to first..last and ignores the range's step. For example, 9 in 1..5 gives 5. An empty
     * range throws.
     */
    public static int coerceIn(int value, IntInterval range) {
        Intrinsics.checkNotNullParameter(range, "range");
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
        } else {
            return value < Integer.valueOf(range.first).intValue() ? Integer.valueOf(range.first).intValue() : (value > Integer.valueOf(range.last).intValue() ?
                    Integer.valueOf(range.last).intValue() : value);
        }
    }

    /**
     * Returns the drawable's own bitmap when it already has the wanted config and either inexact
     * sizes are allowed or no scaling is needed, so the caller may end up sharing that bitmap.
     * Otherwise it draws into a new bitmap scaled to the target. A null or HARDWARE config becomes
     * ARGB_8888, because a Canvas cannot draw into a hardware bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config bmpConfig,
                                          Size originalSize, Scale scale, boolean allowInexact) {

        Bitmap output;
        done:
        {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                if (bmp.getConfig() == (bmpConfig != null && !isHardware(bmpConfig) ?
                        bmpConfig : Bitmap.Config.ARGB_8888)) {
                    if (allowInexact) {
                        output = bmp;
                        break done;
                    }

                    // With Size.ORIGINAL the destination equals the source, so the multiplier is
                    // 1.0 and the bitmap is reused. A 200x100 bitmap with a 400x200 target gives
                    // 2.0 and falls through to a redraw.
                    if (DecodeUtils.computeSizeMultiplier(
                            bmp.getWidth(),
                            bmp.getHeight(),
                            Intrinsics.areEqual(originalSize, Size.ORIGINAL) ? bmp.getWidth() : BitmapUtils.toPx(originalSize.getWidth(), scale),
                            Intrinsics.areEqual(originalSize, Size.ORIGINAL) ? bmp.getHeight() : BitmapUtils.toPx(originalSize.getHeight(), scale),
                            scale
                    ) == 1.0D) {
                        output = bmp;
                        break done;
                    }
                }
            }

            int intrinsicWidth;
            int intrinsicHeight;
            Drawable drawable2 = drawable.mutate();
            Bitmap.Config[] supportedConfigs = BitmapUtils.supportedConfigs;
            widthKnown:
            {
                // For a BitmapDrawable the bitmap's pixel size is used instead of the drawable's
                // density-scaled intrinsic size.
                if (drawable2 instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable2;
                    Bitmap source = bitmapDrawable.getBitmap();
                    if (source != null) {
                        intrinsicWidth = source.getWidth();
                        break widthKnown;
                    }
                }

                intrinsicWidth = drawable2.getIntrinsicWidth();
            }

            heightKnown:
            {
                // Drawables with no intrinsic size report -1 (a plain color, for instance). Those
                // fall back to 512.
                if (intrinsicWidth <= 0) {
                    intrinsicWidth = 512;
                }

                BitmapDrawable bitmapDrawable;
                if (drawable2 instanceof BitmapDrawable) {
                    bitmapDrawable = (BitmapDrawable) drawable2;
                } else {
                    bitmapDrawable = null;
                }

                if (bitmapDrawable != null) {
                    Bitmap source = bitmapDrawable.getBitmap();
                    if (source != null) {
                        intrinsicHeight = source.getHeight();
                        break heightKnown;
                    }
                }

                intrinsicHeight = drawable2.getIntrinsicHeight();
            }

            if (intrinsicHeight <= 0) {
                intrinsicHeight = 512;
            }

            double scale2 = DecodeUtils.computeSizeMultiplier(
                    intrinsicWidth,
                    intrinsicHeight,
                    Intrinsics.areEqual(originalSize, Size.ORIGINAL) ? intrinsicWidth : BitmapUtils.toPx(originalSize.getWidth(), scale),
                    Intrinsics.areEqual(originalSize, Size.ORIGINAL) ? intrinsicHeight : BitmapUtils.toPx(originalSize.getHeight(), scale),
                    scale
            );
            // For example, the 512x512 fallback with a 256x256 target gives a multiplier of 0.5
            // and a 256x256 output.
            int width = MiscUtils.roundToInt((double) intrinsicWidth * scale2);
            int height = MiscUtils.roundToInt((double) intrinsicHeight * scale2);
            Bitmap.Config config = bmpConfig != null && !isHardware(bmpConfig) ?
                    bmpConfig : Bitmap.Config.ARGB_8888;
            // createBitmap rejects a width or height of 0, so a multiplier small enough to round a
            // side down to 0 throws here.
            Bitmap result = Bitmap.createBitmap(width, height, config);
            // getBounds may return the drawable's live Rect. The four edges are therefore copied
            // before setBounds, and the caller's layout bounds are restored after drawing.
            Rect oldBounds = drawable2.getBounds();
            int oldLeft = oldBounds.left;
            int oldTop = oldBounds.top;
            int oldRight = oldBounds.right;
            int oldBottom = oldBounds.bottom;
            drawable2.setBounds(0, 0, width, height);
            Canvas canvas = new Canvas(result);
            drawable2.draw(canvas);
            drawable2.setBounds(oldLeft, oldTop, oldRight, oldBottom);
            output = result;
        }

        return output;
    }

    /**
     * For example, 15 in 0..10 gives 10. Equal bounds always return that bound, and a minimum
     * above the maximum throws.
     */
    public static long coerceIn(long value, long minimumValue, long maximumValueValue /* maximum */) {
        if (minimumValue > maximumValueValue) throw new IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum " + maximumValueValue + " is less than minimum " + minimumValue +
                '.');
        return value < minimumValue ? minimumValue : (value > maximumValueValue ? maximumValueValue : value);
    }

    public static String defaultLabel;

    /**
     * toIndex equal to size passes because it is an exclusive end. Only the upper bound is
     * checked.
     */
    public static void checkToIndexBounds(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Group 1 lazily takes the title up to the first type tag, group 2 is that tag, and the
     * optional groups 3 and 4 are the favourite tag and the rest. Since matches() needs the whole
     * string, text after a type tag with no favourite tag makes the match fail.
     */
    private static final java.util.regex.Pattern FILE_NAME_TAGS =
            java.util.regex.Pattern.compile("(.*?)(&XJWD&|&WDSB&|&EXCELSB&|&PPTSB&)(?:(&QXSC&|&TJSC&)(.*))?");

    /**
     * The folder name for a document renamed to title: the tags of fileName stay after the new
     * title, and a folder without tags gets its type tag, so the document keeps its type and its
     * favourite mark. An unchanged or empty title gives fileName or "" as they are.
     */
    public static String renameFileName(String fileName, String title) {
        FileNameInfo info = parseFileNameInfo(fileName);
        if (title.isEmpty() || title.equals(info.title)) {
            return title.isEmpty() ? "" : fileName;
        }
        // The tag tail starts right after the title within the last segment. For
        // "docs/Report&WDSB&&QXSC&&ZC&" renamed to "Plan", the tail is "&WDSB&&QXSC&&ZC&" and the
        // result is "Plan&WDSB&&QXSC&&ZC&", with the directory dropped.
        String tags = fileName.substring(fileName.lastIndexOf('/') + 1 + info.title.length());
        return title + (tags.isEmpty() ? info.typeTag : tags);
    }

    /**
     * The document folder-name grammar, one for every reader: a folder is named
     * <title><type tag>[<favourite tag><name part>], the type tag one of "&XJWD&" (imported PDF),
     * "&WDSB&" (Word), "&EXCELSB&", "&PPTSB&", the favourite tag "&QXSC&" (in the favourites) or
     * "&TJSC&" (taken out), the name part "&ZC&" when empty (read back as ""). A folder as first
     * written ("新建文档_", "word识别_", "excel识别_", "ppt识别_" and a time) has no tag: its prefix gives
     * the type. A path is read by its last segment. Returns (title, type tag, name part, favourite tag).
     */
    public static FileNameInfo parseFileNameInfo(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        java.util.regex.Matcher tags = FILE_NAME_TAGS.matcher(fileName);
        if (tags.matches()) {
            // For "Report&WDSB&&QXSC&x", group 4 is "x". Without a favourite tag, group 4 is null
            // and reads as "".
            String third = tags.group(4) == null || tags.group(4).equals("&ZC&") ? "" : tags.group(4);
            return new FileNameInfo(tags.group(1), tags.group(2), third, tags.group(3) == null ? "" : tags.group(3));
        }

        String fileTag = "";

        // 根据文件名判断类型并生成相应的后缀
        if (StringsKt.startsWith(fileName, "新建文档_", false)) {
            fileTag = "&XJWD&";
        } else if (StringsKt.startsWith(fileName, "word识别_", false)) {
            fileTag = "&WDSB&";
        } else if (StringsKt.startsWith(fileName, "excel识别_", false)) {
            fileTag = "&EXCELSB&";
        } else if (StringsKt.startsWith(fileName, "ppt识别_", false)) {
            fileTag = "&PPTSB&";
        }

        // An untagged name keeps its whole segment as the title. renameFileName then finds an
        // empty tail and appends this type tag, or "" for an unknown prefix.
        return new FileNameInfo(fileName, fileTag, "", "", 6);
    }

    /**
     * The whole int is compared, so callers must pass only the class bits. For example,
     * (0b1000_0000, 3) gives "[CONTEXT 3]", while an unmasked value such as 0b1010_0011 falls to
     * UNIVERSAL.
     */
    public static String formatClassLabel(int constantType, int classId) {
        String label = switch (constantType) {
            case 0b1000_0000 -> "[CONTEXT ";
            case 0b0100_0000 -> "[APPLICATION ";
            case 0b1100_0000 -> "[PRIVATE ";
            default -> "[UNIVERSAL ";
        };

        return label + classId + "]";
    }

    /**
     * Runs every registered handler in turn. When a handler throws something other than the
     * exception it was given, the failure is wrapped with the original attached as suppressed,
     * sent to the thread's uncaught handler, and the loop goes on. The original exception then
     * always reaches the uncaught handler at the end.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        for (CoroutineExceptionHandler handler : (List<CoroutineExceptionHandler>) HandlerRegistry.handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable e2) {
                Throwable e;
                if (exception == e2) {
                    e = exception;
                } else {
                    e = new RuntimeException("Exception while trying to handle coroutine exception", e2);
                    ExceptionsKt.addSuppressed(e, exception);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
            }
        }

        try {
            // Attaching the context is best-effort. Any failure here is dropped so the original
            // still reaches the handler below.
            ExceptionsKt.addSuppressed(exception, new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {
        }

        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static JsonElement readJsonElement(JsonReader in) {
        // The flag means that no token has been seen yet. EOF on the first peek is an empty
        // document and gives JsonNull, while EOF later, as in a truncated "{\"a\":", is a syntax
        // error.
        boolean lenient = true;
        try {
            in.peek(); // Check if there is an element to read
            lenient = false;
            return (JsonElement) com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT.read(in);
        } catch (EOFException e) {
            if (lenient) {
                return JsonNull.INSTANCE;
            } else {
                throw new JsonSyntaxException(e);
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static void setTextIfNotEmpty(TextView textView, String text) {
        // Null or empty text leaves the view's current text as it is instead of clearing it.
        if (text != null && !text.isEmpty()) {
            textView.setText(text);
        }
    }

    public static final boolean requiresRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // Only exact "GET" and "HEAD" are excluded, so lowercase "get" counts as needing a body.
        return !Intrinsics.areEqual(method, "GET") && !Intrinsics.areEqual(method, "HEAD");
    }

    /**
     * The given magnitude takes the direction of the range. For example, 0..10 with step 3 keeps
     * 3, and a range whose step is -1 with step 2 gets -2. A step of zero or less throws.
     */
    public static SteppedInterval withStep(IntInterval range, int step) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        boolean positive = step > 0;
        Integer step2 = step;
        Intrinsics.checkNotNullParameter(step2, "step");
        if (positive) {
            if (range.step <= 0) {
                step2 = -step;
            }

            return new SteppedInterval(range.first, range.last, step2);
        } else {
            throw new IllegalArgumentException("Step must be positive, was: " + step2 + ".");
        }
    }

    public static Object unwrapValue(Object value) {
        // A CompletedExceptionally becomes a failed Result holding its cause. Any other value
        // passes through unchanged.
        return value instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) value).cause) : value;
    }

    public static IntInterval rangeUntil(int $this$rangeUntil, int end) {
        // Turns the half-open [start, end) into start..end-1. For example, 0 until 5 gives 0..4,
        // and 5 until 5 gives the empty 5..4. end == Integer.MIN_VALUE would underflow, so EMPTY
        // is returned for it.
        return end <= Integer.MIN_VALUE ? IntInterval.EMPTY : new IntInterval($this$rangeUntil, end - 1, 1);
    }

    public static Integer parseColorOrNull(String string) {
        if (string != null && !string.isEmpty()) {
            // A missing "#" is added, so "ff0000" parses as "#ff0000". A color name such as "red"
            // becomes "#red", fails, and yields null like any other invalid input.
            String str = StringsKt.startsWith(string, "#", false) ?
                    string :
                    "#".concat(string);

            try {
                return Color.parseColor(str);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }

    /** Whether the config is Bitmap.Config.HARDWARE, which exists from API 26. */
    private static boolean isHardware(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
