package listeners;

import android.view.View;

import com.ralterix.android.kit.pdf.view.widget.PdfLoadingLayout;

import imagezoom.LoadLayoutListener;

/**
 * Click listener of the PDF loading layout's reload button (kind 5): hands the click on to the
 * layout's LoadLayoutListener, if one is set.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final PdfLoadingLayout layout;
    public final int kind;

    public ReloadClickListener(PdfLoadingLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LoadLayoutListener listener = layout.loadLayoutListener;
        if (listener != null) {
            listener.onReload();
        }
    }
}
