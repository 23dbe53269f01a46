/*
 * Starts a Kuaishou rewarded video load. It parses the placement ID, attaches optional reward
 * callback data for the user ID and the "ks" extra, and builds a task plus listener. The task is
 * registered with the loader's bridge before the SDK load begins. When the ID is invalid or there
 * is no load manager, failure is reported through the loader.
 */
package ks.adapter;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class KsRewardLoadRequest {

    public final KsRewardLoader loader;
    public boolean bidding;

    public KsRewardLoadRequest(KsRewardLoader loader) {
        this.loader = loader;
    }

    public final void loadRewardAd(MediationAdSlotValueSet value) {
        KsRewardLoader loader = this.loader;
        long placementId;
        try {
            // A null or non-numeric ID throws and ends the load with a failure.
            placementId = Long.valueOf(value.getADNId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
// 创建激励广告位
        KsScene.Builder s = new KsScene.Builder(placementId);
        HashMap<String, String> map = new HashMap<>();
        String user = value.getUserId();
        // Both entries are optional. For example, a null user ID with a "ks" extra of 5 gives
        // {extraData="5"}.
        if (user != null) map.put("thirdUserId", user);
        Map<String, Object> ex = value.getExtraObject();
        if (ex != null && ex.get("ks") != null) map.put("extraData", String.valueOf(ex.get("ks")));
        // Extra data is attached only when at least one entry exists.
        if (map.size() > 0) s.rewardCallbackExtraData(map);
        KsScene scene = s.build();
        Function<SparseArray<Object>, Object> f = loader.getGMBridge();
        RewardAdTask t = new RewardAdTask(value, f);
        // The listener wraps the task, so SDK callbacks reach the task that is filled in on the
        // next lines.
        RewardVideoListener t8 = new RewardVideoListener(t);
        t.loader = loader;
        t.slotValueSet = value;
        t.bridge = f;
        // Copies the request's current bidding flag into this task.
        t.bidding = bidding;

        SparseArray<Object> sp = new SparseArray<>();
        PostScriptTokens.putIntAndClass(8128, sp, -99999987, -99999985, Void.class);
        // The task is stored under 8035 and applied to the bridge before the SDK load call, so the
        // bridge holds the task before any load callback can arrive.
        sp.put(8035, t);
        f.apply(sp);
        KsLoadManager l = KsAdSDK.getLoadManager();
        if (l != null) l.loadRewardVideoAd(scene, t8);
        else loader.notifyAdFailed(80001, "loadManager is null can not load ads");
    }

}
