package ads;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/** One GDT banner load: its view, the callback told of the load, and the loaded ad once made. */
public final class BannerAdHolder {
    public UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> loadCallback;
    public AdEventHolder ad;

    /** Makes the loaded ad on the first report and keeps it for the later ones. */
    public void ensureAd() {
        if (ad == null) {
            ad = new AdEventHolder();
            ad.bannerView = bannerView;
        }
    }
}
