// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A blank feed ad: rendering succeeds at once with no view of its own; its feed view is empty and
 * reports the ad shown once attached.
 */
public class KsFeedAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render(AdRenderListener renderListener) {
        renderListener.onAdRenderSuccess(null);
    }

    public View getFeedView(Context context) {
        return ShownOnAttach.watch(new FrameLayout(context), () -> {
            if (listener != null) listener.onAdShow();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String message);
    }
}
