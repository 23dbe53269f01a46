// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;

/** A blank native ad: no video, and play reports go nowhere. */
public class KsNativeAd {

    public int getVideoWidth() {
        return 0;
    }

    public void reportAdVideoPlayStart() {
    }

    public void reportAdVideoPlayEnd() {
    }

    public interface AdInteractionListener {
        void onAdShow(KsNativeAd ad);

        void onAdClicked(View view, KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int errorCode, int extra);
    }
}
