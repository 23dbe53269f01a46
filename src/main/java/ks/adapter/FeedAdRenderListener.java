/*
 * Handles the SDK's feed-ad render result: failure goes straight to the wrapper callback with the
 * SDK's code and message, while success fetches the feed view and then reports the holder with its
 * mGMAd.
 */
package ks.adapter;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdRenderListener implements KsFeedAd.AdRenderListener {
    public final FeedAdHolder holder;

    public FeedAdRenderListener(FeedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdRenderFailed(int code, String msg) {
        holder.wrapper.callback.notifyAdFailed(code, msg);
    }

    @Override
    public final void onAdRenderSuccess(View view) {
        FeedAdHolder adHolder = holder;
        // Fall back to the rendered view's context when the stored one is gone
        Context context = (Context) adHolder.wrapper.contextRef.get();
        if (context == null && view != null) {
            context = view.getContext();
        }

        KsFeedAd feedAd = adHolder.feedAd;
        if (feedAd != null && context != null) {
            // feedView stays unchanged if either the ad or a context is missing, yet success is
            // still reported below.
            adHolder.feedView = feedAd.getFeedView(context);
        }

        adHolder.wrapper.callback.notifyAdSuccess(adHolder, adHolder.mGMAd);
    }
}
