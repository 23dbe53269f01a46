package app.events;

import android.util.SparseArray;

import util.SparseArrays;

/** The GDT listener's name for SparseArrays.putPair. */
public final class EventArrays {
    private EventArrays() {
    }

    @SuppressWarnings("unchecked")
    public static void putEvent(int code, SparseArray params, int codeKey, int typeKey, Class<?> resultType) {
        SparseArrays.putPair(code, (SparseArray<Object>) params, codeKey, typeKey, resultType);
    }
}
