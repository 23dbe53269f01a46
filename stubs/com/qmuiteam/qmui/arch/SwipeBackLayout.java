// Stand-in for QMUI arch's SwipeBackLayout (com.qmuiteam:arch, not served): only the insets handler its window-insets listener reads.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public OnInsetsHandler mOnInsetsHandler;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public interface OnInsetsHandler {
        int getInsetsType();
    }
}
