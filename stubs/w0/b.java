// Stand-in for an Alipay SDK internal (not served): its empty-string check (TextUtils.isEmpty).
package w0;

import android.text.TextUtils;

public final class b {
    private b() {}

    public static boolean c(String s) {
        return TextUtils.isEmpty(s);
    }
}
