// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): no ad is loaded or shown; only the types the app names.
package com.qq.e.ads.nativ;

/** One loaded native ad. */
public interface NativeUnifiedADData {
}
