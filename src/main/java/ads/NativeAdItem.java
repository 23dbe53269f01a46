package ads;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/** One loaded GDT native ad as the mediation gets it (in the list under 50015): the ad, its listener, and the callback its events go to. */
public class NativeAdItem {
    public boolean cached;
    public NativeADEventListener eventListener;
    public NativeUnifiedADData originItem;
    public Function<SparseArray<Object>, Object> eventCallback;
}
