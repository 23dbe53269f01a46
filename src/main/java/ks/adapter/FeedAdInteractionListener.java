/*
 * Receives feed-ad interaction callbacks from the KsFeedAd SDK and relays click, show and dislike
 * events to the holder's mGMAd by calling apply with a two-entry SparseArray. The relayed events
 * differ only in the integer stored under -99999987, and the entry under -99999985 is Void.class
 * in each. Download-tip dialog callbacks do nothing.
 */
package ks.adapter;

import android.util.SparseArray;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdInteractionListener implements KsFeedAd.AdInteractionListener {
    public final FeedAdHolder holder;

    public FeedAdInteractionListener(FeedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClicked() {
        FeedAdHolder adHolder = holder;
        // Checked on every event; while mGMAd is null the event is dropped without error.
        if (adHolder.mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 1009);
            params.put(-99999985, Void.class);
            adHolder.mGMAd.apply(params);
        }
    }

    @Override
    public final void onAdShow() {
        FeedAdHolder adHolder = holder;
        if (adHolder.mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 1008);
            params.put(-99999985, Void.class);
            adHolder.mGMAd.apply(params);
        }
    }

    @Override
    public final void onDislikeClicked() {
        FeedAdHolder adHolder = holder;
        if (adHolder.mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 1014);
            params.put(-99999985, Void.class);
            adHolder.mGMAd.apply(params);
        }
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }
}
