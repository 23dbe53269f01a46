// Stand-in for the Alipay SDK (com.alipay.sdk, not served): an auth task that shows nothing, so releasing it does nothing.
package com.alipay.sdk.app;

public class AuthTask {
    public static void a(AuthTask task) {
    }
}
