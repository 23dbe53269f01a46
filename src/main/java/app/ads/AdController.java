package app.ads;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

import ads.AdErrorWrapper;

/**
 * One GDT banner or native load of the ad module: its banner view, the callback told of the load, and
 * the loaded banner (adInfo) whose callback hears its events.
 */
public final class AdController {
    public UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> callback;
    public AdInfo adInfo;

    /** Tells the load callback of the failure: 60001, with the error under 50006. */
    public static void notifyError(AdController controller, AdError adError) {
        if (controller.callback == null) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(-99999987, 60001);
        sparseArray.put(-99999985, null);
        sparseArray.put(50006, new AdErrorWrapper(adError));
        controller.callback.apply(sparseArray);
    }
}
