// Stand-in for GroMore mediation (com.bytedance.msdk, not served): plain adapter base types that record what they are told.
package com.bytedance.msdk.adapter.ks.base.proto;

import android.util.SparseArray;

/** An adapter-side function: takes a method id with its values, and exposes values of its own. */
public abstract class AdnAdapterBaseFunction {
    public abstract Object applyFunction(int methodId, SparseArray<Object> values, Class<?> returnType);

    public abstract SparseArray<Object> get();
}
