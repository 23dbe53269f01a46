/*
 * Forwards the Kuaishou native ad's show and click callbacks to an event notifier and leaves the
 * download dialog callbacks empty.
 */
package ks.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public final class KsAdInteractionAdapter implements KsNativeAd.AdInteractionListener {
    /**
     * Receives every forwarded event; this adapter keeps no state of its own.
     */
    public final AdEventNotifier notifier;

    public KsAdInteractionAdapter(AdEventNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onAdShow(KsNativeAd ksNativeAd) {
        notifier.notifyOnShowAd();
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
        notifier.notifyOnClickAd();
    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        // Always returns false and does not use the click listener it is given.
        return false;
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }
}
