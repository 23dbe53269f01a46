package imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.target.ImageViewTarget;

/**
 * Draws a page image into its view, the view's height following the page's proportions. Being a
 * view target, a newer request for the same (recycled) view replaces the older one.
 */
public class PdfPageTarget extends ImageViewTarget {

    public PdfPageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onSuccess(Drawable result) {
        getView().setAdjustViewBounds(true);
        super.onSuccess(result);
    }
}
