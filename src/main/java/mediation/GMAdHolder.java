package mediation;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/**
 * One GDT ad of a mediation load: the load's outcome goes once (notified) to the loader's adapter,
 * with the ad's price; its events go to the bridge mGMAd.
 */
public final class GMAdHolder {
    public final Loader loader;
    public Function<SparseArray<Object>, Object> mGMAd;
    public UnifiedInterstitialAD gdtAd;
    public boolean notified;
    /** The price for client bidding, and the price level for multi bidding. */
    public double cpm;
    public String cpmLevel;

    public GMAdHolder(Loader loader, UnifiedInterstitialAD gdtAd, Function<SparseArray<Object>, Object> mGMAd) {
        this.loader = loader;
        this.gdtAd = gdtAd;
        this.mGMAd = mGMAd;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    /** The load the ad belongs to: the mediation adapter told of its outcome. */
    public static final class Loader {
        public final MediationAdLoaderBaseFunction adapter;

        public Loader(MediationAdLoaderBaseFunction adapter) {
            this.adapter = adapter;
        }
    }
}
