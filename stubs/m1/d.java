// Stand-in for an Alipay SDK internal (not served): its empty-string check (TextUtils.isEmpty).
package m1;

import android.text.TextUtils;

public final class d {
    private d() {}

    public static boolean b(String s) {
        return TextUtils.isEmpty(s);
    }
}
