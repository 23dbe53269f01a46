package ks.adapter;

import com.kwad.sdk.api.KsDrawAd;

/** Passes a draw ad's shown and click events to the ad's bridge. */
public final class DrawAdInteractionListener implements KsDrawAd.AdInteractionListener {
    public final KsDrawAdWrapper wrapper;

    public DrawAdInteractionListener(KsDrawAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdShow() {
        AdEventNotifier.sendEvent(wrapper.bridge, AdEventNotifier.SHOWN);
    }

    @Override
    public void onAdClicked() {
        AdEventNotifier.sendEvent(wrapper.bridge, AdEventNotifier.CLICKED);
    }
}
