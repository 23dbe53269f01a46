package ads;

import android.util.SparseArray;

import java.util.function.Function;

/** One GDT reward-video load: the callback told of the load, and the loaded video once made. */
public final class RewardAdHolder {
    public Function<SparseArray<Object>, Object> loadCallback;
    public RewardAdItem ad;

    /** Makes the loaded video on the first report (load or cached) and keeps it for the other. */
    public void ensureAd() {
        if (ad == null) {
            ad = new RewardAdItem();
        }
    }
}
