// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

/** Progress of an app download started from an ad. */
public interface KsApkDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int percent);

    void onPaused(int percent);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
