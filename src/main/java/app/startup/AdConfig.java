package app.startup;

import component.KoinAware;
import container.KoinContainer;

public final class AdConfig implements KoinAware {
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
    public final KoinContainer getKoin() {
        return com.bumptech.glide.d.v();
    }
}
