// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): no ad is loaded or shown; only the types the app names.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that stays blank. */
public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }
}
