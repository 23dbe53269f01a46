package ads;

import android.util.SparseArray;

import java.util.function.Function;

/** One GDT express video ad: the callback told of its video's end and errors. */
public final class RewardVideoHolder {
    public Function<SparseArray<Object>, Object> loadCallback;
}
