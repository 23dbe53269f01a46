/*
 * Reads the splash, interstitial, feed and reward ad IDs and the app ID from Koin's global
 * properties, one lookup per field, when constructed. Koin must already be started, because each
 * field calls GlobalContext.get().
 */
package app.startup;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class AdConfig implements KoinComponent {
    public final String splashAdId = (String) GlobalContext.INSTANCE.get().getProperty("splashAd");

    public final String interstitialFullAdId = (String) GlobalContext.INSTANCE.get().getProperty("interstitialFullAd");
    public final String feedAdId = (String) GlobalContext.INSTANCE.get().getProperty("feedAd");
    public final String rewardAdId = (String) GlobalContext.INSTANCE.get().getProperty("rewardAd");

    public final String appId = (String) GlobalContext.INSTANCE.get().getProperty("appId");

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
