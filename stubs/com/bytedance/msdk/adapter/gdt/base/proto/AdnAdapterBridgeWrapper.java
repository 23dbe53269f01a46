// Stand-in for GroMore mediation (com.bytedance.msdk, not served): plain adapter base types that record what they are told.
package com.bytedance.msdk.adapter.gdt.base.proto;

import com.bykv.vk.openvk.api.proto.Bridge;

/** Wraps a bridge, which is handed on in its place. */
public class AdnAdapterBridgeWrapper extends AdnAdapterBaseFunction {
    private final Bridge bridge;

    public AdnAdapterBridgeWrapper(Bridge bridge) {
        this.bridge = bridge;
    }

    public Bridge getBridge() {
        return bridge;
    }
}
