// Stand-in for an Alipay SDK internal (com.alipay.sdk.m.c0.e, not served): an element whose release c() does nothing.
package com.alipay.sdk.m.c0;

public class e {
    public void c() {
    }
}
