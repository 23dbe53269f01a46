/*
 * Builds a loading dialog for an import. It inflates a layout holding a loading image and a toast
 * text, wraps them in a DialogLoadingImportBinding and installs the layout as the dialog content.
 * The views are looked up in order. The first one not found ends the constructor with a
 * NullPointerException that names its resource, and no content is set.
 */
package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ralterix.android.word.databinding.DialogLoadingImportBinding;
import com.whxm.officewords.R;

public final class LoadingImportDialog extends ScanResultSource {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public LoadingImportDialog(Context context, String str) {
        super(context);
        // Inflated without a parent and not attached, so the root LinearLayout becomes the content
        // view on its own.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_import, null, false);
        // holds the id of the first missing view for the error below
        int missingId = R.id.iv_loading;
        ImageView loadingView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_loading);
        if (loadingView != null) {
            missingId = R.id.tv_toast;
            TextView toastView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_toast);
            if (toastView != null) {
                LinearLayout layout = (LinearLayout) view;
                DialogLoadingImportBinding binding = new DialogLoadingImportBinding(layout, loadingView, toastView);
                // A null or empty message leaves the toast with the text the layout already
                // defines.
                if (!(str == null || str.length() == 0)) {
                    toastView.setText(str);
                }
                // post queues the runnable on the view instead of running it during construction.
                loadingView.post(new app.dispatch.ViewPostRunnable(binding, 18));
                setContentView(layout);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
