/*
 * Relays the Kuaishou APK download lifecycle callbacks to an event notifier, passing -1 or null
 * for any value the SDK callback does not supply.
 */
package ks.adapter;

import com.kwad.sdk.api.KsApkDownloadListener;

public final class KsApkDownloadAdapter implements KsApkDownloadListener {

    public final AdEventNotifier notifier;

    public KsApkDownloadAdapter(AdEventNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onIdle() {
        notifier.notifyOnIdel();
    }

    @Override
    public void onDownloadStarted() {
        notifier.notifyOnDownloadStarted();
    }

    @Override
    public void onProgressUpdate(int percent) {
        // Only the percent comes from the SDK. For example, 40 is sent as (-1, -1, 40, 2).
        notifier.notifyOnProgressUpdate(-1L, -1L, percent, 2);
    }

    @Override
    public void onDownloadFinished() {
        notifier.notifyOnDownloadFinished(-1L, null, null);
    }

    @Override
    public void onDownloadFailed() {
        notifier.notifyOnDownloadFailed(-1L, -1L, null, null);
    }

    @Override
    public void onInstalled() {
        notifier.notifyOnInstalled(null, null);
    }

    @Override
    public void onPaused(int percent) {
        // The paused percent is dropped, so a pause reports no progress.
        notifier.notifyOnDownloadPause(-1L, -1L, null, null);
    }
}
