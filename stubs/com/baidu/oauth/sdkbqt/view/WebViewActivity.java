// Stand-in for the Baidu OAuth SDK (com.baidu.oauth.sdkbqt, not served): its login activity, which the app only ends with a result.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
