// Stand-in for GroMore mediation (com.bytedance.msdk, not served): plain adapter base types that record what they are told.
package com.bytedance.msdk.adapter.ks.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class AdnAdapterValueSetBuilder {
    private AdnAdapterValueSetBuilder() {
    }

    /** The values of the set as a new SparseArray; empty for a null set. */
    public static SparseArray<Object> converToSparseArray(ValueSet valueSet) {
        return valueSet == null ? new SparseArray<>() : valueSet.toSparseArray();
    }
}
