package util;

import android.util.SparseArray;

/** Fills the parameter array of a mediation callback: the event code and the expected result type. */
public final class SparseArrays {
    private SparseArrays() {
    }

    public static void putPair(int code, SparseArray<Object> params, int codeKey, int typeKey, Class<?> resultType) {
        params.put(codeKey, code);
        params.put(typeKey, resultType);
    }
}
