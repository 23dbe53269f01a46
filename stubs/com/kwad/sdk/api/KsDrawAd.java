// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A blank draw ad: no interaction type, no price; its view is an empty frame (no height) and reports the ad shown once attached. */
public class KsDrawAd {
    private AdInteractionListener listener;

    public int getInteractionType() {
        return 0;
    }

    public int getECPM() {
        return 0;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        return ShownOnAttach.watch(new FrameLayout(context), () -> {
            if (listener != null) listener.onAdShow();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();
    }
}
