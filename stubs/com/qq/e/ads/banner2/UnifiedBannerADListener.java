// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): no ad is loaded or shown; only the types the app names.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onADLeftApplication();
}
