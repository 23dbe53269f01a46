package ads;

import android.util.SparseArray;

import java.util.function.Function;

/** One GDT native express load: the callback told of the load. */
public final class NativeExpressHolder {
    public Function<SparseArray<Object>, Object> loadCallback;
}
