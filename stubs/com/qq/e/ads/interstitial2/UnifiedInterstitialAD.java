// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): no ad is loaded or shown; only the types the app names.
package com.qq.e.ads.interstitial2;

/** An interstitial ad with nothing to show, and so no price: eCPM -1, no eCPM level. */
public class UnifiedInterstitialAD {
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}
