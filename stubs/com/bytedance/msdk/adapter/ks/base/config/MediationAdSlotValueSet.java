// Stand-in for GroMore mediation (com.bytedance.msdk, not served): plain adapter base types that record what they are told.
package com.bytedance.msdk.adapter.ks.base.config;

import java.util.Map;

/** The slot settings of one load; returns the values it was built with. */
public class MediationAdSlotValueSet {
    private final String adnId;
    private final int width;
    private final int height;
    private final int adCount;
    private final String userId;
    private final Map<String, Object> extraObject;

    public MediationAdSlotValueSet(String adnId, int width, int height, int adCount, String userId,
                                   Map<String, Object> extraObject) {
        this.adnId = adnId;
        this.width = width;
        this.height = height;
        this.adCount = adCount;
        this.userId = userId;
        this.extraObject = extraObject;
    }

    public String getADNId() {
        return adnId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }
}
