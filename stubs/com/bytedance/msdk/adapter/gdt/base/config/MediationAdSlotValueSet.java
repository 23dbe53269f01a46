// Stand-in for GroMore mediation (com.bytedance.msdk, not served): plain adapter base types that record what they are told.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.Map;

/** The slot settings of one load; returns the extras it was built with. */
public class MediationAdSlotValueSet {
    private final Map<String, Object> extraObject;

    public MediationAdSlotValueSet(Map<String, Object> extraObject) {
        this.extraObject = extraObject;
    }

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }
}
