package ks.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.kwad.sdk.api.KsFeedAd;

import java.lang.ref.WeakReference;
import java.util.function.Function;

/**
 * One loaded Kuaishou feed ad: prepare binds its events to the bridge (mGMAd) and renders it; the
 * render reports the ad to the loader of its request (wrapper).
 */
public final class FeedAdHolder {
    public final Request wrapper;
    public KsFeedAd feedAd;
    public Function<SparseArray<Object>, Object> mGMAd;
    public View feedView;

    public FeedAdHolder(Request wrapper, KsFeedAd feedAd) {
        this.wrapper = wrapper;
        this.feedAd = feedAd;
        this.mGMAd = wrapper.callback.getGMBridge();
    }

    /** Renders the ad once; returns its view, null until the render has made one. */
    public Object prepare() {
        if (feedView == null && feedAd != null) {
            feedAd.setAdInteractionListener(new FeedAdInteractionListener(this));
            feedAd.render(new FeedAdRenderListener(this));
        }
        return feedView;
    }

    /** The feed-ad load the ad came from: its loader and the context it was asked in. */
    public static final class Request {
        public final MediationAdLoaderBaseFunction callback;
        public final WeakReference<Context> contextRef;

        public Request(MediationAdLoaderBaseFunction callback, Context context) {
            this.callback = callback;
            this.contextRef = new WeakReference<>(context);
        }
    }
}
