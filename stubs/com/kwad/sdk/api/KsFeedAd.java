// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A blank feed ad: its view is empty. */
public class KsFeedAd {

    public View getFeedView(Context context) {
        return new View(context);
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
