package e1;

import kotlin.ResultKt;

/** Kotlin's Result.throwOnFailure, as compiled coroutine code calls it, under R8's short name. */
public final class e {
    private e() {}

    public static void C(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
