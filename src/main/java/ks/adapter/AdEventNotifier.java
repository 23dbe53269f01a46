package ks.adapter;

import android.util.SparseArray;

import com.kwad.sdk.api.KsNativeAd;

import java.util.function.Function;

import util.SparseArrays;

/**
 * A Kuaishou native ad as the mediation sees it. Each event goes to the bridge as a SparseArray with
 * its event id under -99999987 and Void under -99999985, and its values under 1, 2, ... in argument
 * order. Events are dropped while no bridge is set.
 */
public class AdEventNotifier {
    public static final int SHOWN = 1008;
    public static final int CLICKED = 1009;
    public static final int CLOSED = 1014;
    public static final int VIDEO_COMPLETE = 60005;
    public static final int REWARD = 60007;
    public static final int VIDEO_ERROR = 60010;
    /** This adapter's own video start and app download reports. */
    public static final int VIDEO_START = 61001;
    public static final int DOWNLOAD_IDLE = 61010;
    public static final int DOWNLOAD_STARTED = 61011;
    public static final int DOWNLOAD_PROGRESS = 61012;
    public static final int DOWNLOAD_PAUSED = 61013;
    public static final int DOWNLOAD_FINISHED = 61014;
    public static final int DOWNLOAD_FAILED = 61015;
    public static final int INSTALLED = 61016;
    /**
     * What the mediation asks of a loaded ad (applyFunction's method id): show it (the Activity under
     * KEY_CONTEXT), or make its view (the Context under KEY_CONTEXT; answered as a View).
     */
    public static final int METHOD_SHOW = 8140;
    public static final int METHOD_VIEW = 8141;
    public static final int KEY_CONTEXT = 8142;

    public KsNativeAd nativeAd;
    public Function<SparseArray<Object>, Object> bridge;

    public static void sendEvent(Function<SparseArray<Object>, Object> bridge, int eventId, Object... values) {
        if (bridge == null) {
            return;
        }
        SparseArray<Object> event = new SparseArray<>();
        SparseArrays.putPair(eventId, event, -99999987, -99999985, Void.class);
        for (int i = 0; i < values.length; i++) {
            event.put(i + 1, values[i]);
        }
        bridge.apply(event);
    }

    public final void notifyOnShowAd() {
        sendEvent(bridge, SHOWN);
    }

    public final void notifyOnClickAd() {
        sendEvent(bridge, CLICKED);
    }

    public final void notifyOnVideoStart() {
        sendEvent(bridge, VIDEO_START);
    }

    public final void notifyOnVideoComplete() {
        sendEvent(bridge, VIDEO_COMPLETE);
    }

    public final void notifyOnVideoError(int errorCode, String errorInfo) {
        sendEvent(bridge, VIDEO_ERROR, errorCode, errorInfo);
    }

    public final void notifyOnIdel() {
        sendEvent(bridge, DOWNLOAD_IDLE);
    }

    public final void notifyOnDownloadStarted() {
        sendEvent(bridge, DOWNLOAD_STARTED);
    }

    public final void notifyOnProgressUpdate(long totalBytes, long currentBytes, int percent, int status) {
        sendEvent(bridge, DOWNLOAD_PROGRESS, totalBytes, currentBytes, percent, status);
    }

    public final void notifyOnDownloadPause(long totalBytes, long currentBytes, String fileName, String appName) {
        sendEvent(bridge, DOWNLOAD_PAUSED, totalBytes, currentBytes, fileName, appName);
    }

    public final void notifyOnDownloadFinished(long totalBytes, String fileName, String appName) {
        sendEvent(bridge, DOWNLOAD_FINISHED, totalBytes, fileName, appName);
    }

    public final void notifyOnDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        sendEvent(bridge, DOWNLOAD_FAILED, totalBytes, currentBytes, fileName, appName);
    }

    public final void notifyOnInstalled(String fileName, String appName) {
        sendEvent(bridge, INSTALLED, fileName, appName);
    }
}
