// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

/** A blank draw ad: no interaction type, no price, and no view, so its listener is never called. */
public class KsDrawAd {

    public int getInteractionType() {
        return 0;
    }

    public int getECPM() {
        return 0;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
    }

    public interface AdInteractionListener {
    }
}
