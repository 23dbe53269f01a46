package app.ads;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import ads.NativeItemListener;

/**
 * Passes a GDT native ad's events to its data's callback: exposure 60009 (the ad is then active),
 * click 60004, error 60010 (the error under 50006). Status changes carry nothing the mediation reads.
 * Events are dropped while the data has no callback.
 */
public final class NativeAdListener implements NativeADEventListener {
    public final NativeAdData data;

    public NativeAdListener(NativeAdData data) {
        this.data = data;
    }

    private void send(int eventId, AdError adError) {
        if (data.callback == null) {
            return;
        }
        data.callback.apply(NativeItemListener.event(eventId, adError));
    }

    @Override
    public void onADExposed() {
        data.active = true;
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
