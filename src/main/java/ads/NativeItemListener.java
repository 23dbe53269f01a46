package ads;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import util.SparseArrays;

/**
 * Passes a GDT native ad's events to its item's eventCallback: exposure 60009, click 60004, error
 * 60010 (the error under 50006). Status changes carry nothing the mediation reads. Events are dropped
 * while the item has no callback.
 */
public class NativeItemListener implements NativeADEventListener {
    public final NativeAdItem item;

    public NativeItemListener(NativeAdItem item) {
        this.item = item;
    }

    private void send(int eventId, AdError adError) {
        if (item.eventCallback == null) {
            return;
        }
        item.eventCallback.apply(event(eventId, adError));
    }

    /** A GDT native ad event as the mediation reads it (also app.ads.NativeAdListener's). */
    public static SparseArray<Object> event(int eventId, AdError adError) {
        SparseArray<Object> sparseArray = new SparseArray<>();
        SparseArrays.putPair(eventId, sparseArray, -99999987, -99999985, Void.class);
        if (adError != null) {
            sparseArray.put(50006, new AdErrorWrapper(adError));
        }
        return sparseArray;
    }

    @Override
    public void onADExposed() {
        send(60009, null);
    }

    @Override
    public void onADClicked() {
        send(60004, null);
    }

    @Override
    public void onADError(AdError adError) {
        send(60010, adError);
    }

    @Override
    public void onADStatusChanged() {
    }
}
