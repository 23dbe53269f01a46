package ads;

import android.util.SparseArray;

import java.util.function.Function;

/** A loaded GDT reward video as the mediation gets it (under 50005): the callback its events go to. */
public final class RewardAdItem {
    public Function<SparseArray<Object>, Object> eventCallback;
}
