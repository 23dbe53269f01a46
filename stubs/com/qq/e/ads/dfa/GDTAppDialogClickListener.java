// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): no ad is loaded or shown; only the types the app names.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
