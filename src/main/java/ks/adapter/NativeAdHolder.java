package ks.adapter;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

/** One native-ad load: the loader told of its result, and the load's context and slot values. */
public final class NativeAdHolder {
    public final MediationAdLoaderBaseFunction callback;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public NativeAdHolder(MediationAdLoaderBaseFunction callback, Context context, MediationAdSlotValueSet slotValues) {
        this.callback = callback;
        this.context = context;
        this.slotValues = slotValues;
    }
}
