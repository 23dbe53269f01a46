package ads;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/** A loaded GDT banner as the mediation gets it (under 50005): its view, and the callback its events go to. */
public final class AdEventHolder {
    public UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> eventCallback;
}
