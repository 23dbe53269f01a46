package ads;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/** One GDT native-ad load: the callback told of the load. */
public final class NativeAdHolder {
    public Function<SparseArray<Object>, Object> loadCallback;

    /** Tells the load callback of the failure: 60001, with the error under 50006. */
    public static void handleNoAd(NativeAdHolder holder, AdError adError) {
        if (holder.loadCallback == null) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(-99999987, 60001);
        sparseArray.put(-99999985, null);
        sparseArray.put(50006, new AdErrorWrapper(adError));
        holder.loadCallback.apply(sparseArray);
    }
}
