package app.startup;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;

public final class AdConfig implements KoinComponent {
    /**
     * Every ad id is read from the container's properties once, when this object is built; later
     * property changes are not seen here.
     */
    public final String splashAdId = (String) com.bumptech.glide.d.v().getProperty("splashAd");

    public final String interstitialFullAdId = (String) com.bumptech.glide.d.v().getProperty("interstitialFullAd");
    public final String feedAdId = (String) com.bumptech.glide.d.v().getProperty("feedAd");
    public final String rewardAdId = (String) com.bumptech.glide.d.v().getProperty("rewardAd");

    public final String appId = (String) com.bumptech.glide.d.v().getProperty("appId");

    @Override
    public final Koin getKoin() {
        return com.bumptech.glide.d.v();
    }
}
