// Stand-in for the Alipay SDK (com.alipay.sdk, not served): every payment ends user-cancelled (resultStatus "6001").
package com.alipay.sdk.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;

    public PayTask(Context context) {
    }

    /** Test hook only (nothing in src/main calls it): the next payV2 returns this map. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> result = nextResult;
                nextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }

    public void dismissLoading() {
    }
}
