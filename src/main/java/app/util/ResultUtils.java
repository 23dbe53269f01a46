package app.util;

import kotlin.ResultKt;

/** kotlin.Result's raw failure value, as compiled coroutine code uses it. */
public final class ResultUtils {
    private ResultUtils() {}

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
