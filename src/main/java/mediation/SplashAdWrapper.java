package mediation;

import android.util.SparseArray;

import java.util.function.Function;

import util.SparseArrays;

/** A GDT splash ad as the mediation sees it: its shown (1008) and click (1009) events go to the bridge mGMAd. */
public final class SplashAdWrapper {
    public Function<SparseArray<Object>, Object> mGMAd;

    public SplashAdWrapper(Function<SparseArray<Object>, Object> mGMAd) {
        this.mGMAd = mGMAd;
    }

    private void send(int eventId) {
        if (mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            SparseArrays.putPair(eventId, sparseArray, -99999987, -99999985, Void.class);
            mGMAd.apply(sparseArray);
        }
    }

    public void notifyOnShowAd() {
        send(1008);
    }

    public void notifyOnClickAd() {
        send(1009);
    }
}
