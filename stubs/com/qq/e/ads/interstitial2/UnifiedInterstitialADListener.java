// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): no ad is loaded or shown; only the types the app names.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError adError);

    void onRenderSuccess();

    void onRenderFail();

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
