/*
 * Serves a RewardAdTask in both phases: as the load listener it keeps the first non-null video in
 * the task and registers itself as that video's interaction listener, and then each playback
 * callback becomes one AdEventNotifier event on task.bridge.
 */
package ks.adapter;

import android.util.SparseArray;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Collections;
import java.util.List;

import util.SparseArrays;

/**
 * Reports a reward-video load to the task's loader, and the shown video's events to the task's
 * bridge. With client bidding, the loaded video's price (8016, at least 0) goes to the bridge with
 * the task (8128, the task under 8035) before the loader is told.
 */
public final class RewardVideoListener implements KsLoadManager.RewardVideoAdListener, KsRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdTask task;

    public RewardVideoListener(RewardAdTask task) {
        this.task = task;
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
        // A null, empty or all-null list ends in failure 80001 below; any non-null videos after
        // the first are ignored.
        if (ads != null) {
            for (KsRewardVideoAd ad : ads) {
                if (ad != null) {
                    task.rewardAd = ad;
                    ad.setRewardAdInteractionListener(this);
                    // The price goes out before notifyAdSuccess, so the bridge has it when the
                    // loader learns of the ad.
                    if (task.bidding) {
                        SparseArray<Object> price = new SparseArray<>();
                        SparseArrays.putPair(8128, price, -99999987, -99999985, Void.class);
                        price.put(8035, task);
                        // A negative eCPM is clamped, so -5 is sent as 0.0 and 120 as 120.0.
                        price.put(8016, Math.max(ad.getECPM(), 0.0));
                        task.bridge.apply(price);
                    }
                    task.loader.notifyAdSuccess(Collections.<Object>singletonList(task));
                    return;
                }
            }
        }
        task.loader.notifyAdFailed(80001, "请求成功，但无广告可用");
    }

    @Override
    public void onError(int code, String message) {
        task.loader.notifyAdFailed(code, message);
    }

    /**
     * Shown is reported when the video starts playing, not when the page opens.
     */
    @Override
    public void onVideoPlayStart() {
        AdEventNotifier.sendEvent(task.bridge, AdEventNotifier.SHOWN);
    }

    @Override
    public void onAdClicked() {
        AdEventNotifier.sendEvent(task.bridge, AdEventNotifier.CLICKED);
    }

    @Override
    public void onVideoPlayEnd() {
        AdEventNotifier.sendEvent(task.bridge, AdEventNotifier.VIDEO_COMPLETE);
    }

    @Override
    public void onRewardVerify() {
        AdEventNotifier.sendEvent(task.bridge, AdEventNotifier.REWARD);
    }

    @Override
    public void onPageDismiss() {
        AdEventNotifier.sendEvent(task.bridge, AdEventNotifier.CLOSED);
    }
}
