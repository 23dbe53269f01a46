/*
 * A flow step that always enters and asks EventTracker to show an ad with code 6 on its activity.
 * The AdShowCallback it passes carries this node, the flow and the input value. forward delegates
 * to CommonUtils.runNextNode.
 */
package app.callback;

import android.app.Activity;

import ads.AdShowCallback;
import ads.load.EventTracker;

import kotlin.Lazy;

import log.AdLogger;

import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class InterstitialNode implements FlowNode {
    public final Activity activity;

    public InterstitialNode(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void forward(WorkFlow workFlow, Object obj) {
        CommonUtils.runNextNode(workFlow, obj);
    }

    @Override
    public final boolean canEnter() {
        // No precondition: this step is never skipped.
        return true;
    }

    @Override
    public final void enter(final WorkFlow workFlow, final Object obj) {
        Intrinsics.checkNotNullParameter(workFlow, "workFlow");
        AdLogger.log("CJAdSdk.WorkFlow", "InterstitialNode enter.");
        Lazy tracker = EventTracker.tracker;
        AdShowCallback showCallback = new AdShowCallback(2, this, workFlow, obj);
        EventTracker.show(6, this.activity, showCallback);
    }
}
