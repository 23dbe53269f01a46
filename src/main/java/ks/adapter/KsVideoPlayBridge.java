/*
 * Bridge that turns two method IDs into video play reports on a Kuaishou native ad: 8165 reports a
 * start and 8168 reports an end. It returns no values or data for any request.
 */
package ks.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterValueSetBuilder;
import com.kwad.sdk.api.KsNativeAd;

public final class KsVideoPlayBridge extends AdnAdapterBaseFunction implements Bridge {
    /**
     * Assigned from outside. While it is null, both reports are skipped.
     */
    public KsNativeAd nativeAd;

    @Override
    public final Object applyFunction(int methodId, SparseArray<Object> values, Class<?> returnType) {
        KsNativeAd ks = nativeAd;
        // Any other method ID is ignored. Every path returns null.
        if (methodId == 8165) {
            if (ks != null) ks.reportAdVideoPlayStart();
        } else if (methodId == 8168) {
            if (ks != null) ks.reportAdVideoPlayEnd();
        }
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    @Override
    public final SparseArray get() {
        return null;
    }

    @Override
    public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
        // Converts the ValueSet to a SparseArray and delegates, discarding any result, so call
        // always returns null.
        applyFunction(methodId, AdnAdapterValueSetBuilder.converToSparseArray(values), returnType);
        return null;
    }
}
