// Stand-in for the GroMore bridge protocol (com.bykv.vk.openvk, not served): values keyed by int ids.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

/** A set of values keyed by int ids; gives back the values it was built with. */
public final class ValueSet {
    private final SparseArray<Object> values;

    public ValueSet(SparseArray<Object> values) {
        this.values = values;
    }

    public SparseArray<Object> toSparseArray() {
        return values.clone();
    }
}
