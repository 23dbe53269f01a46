package imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

/**
 * A document page image drawn like a PDF page; while it loads the view shows placeholderRes
 * (0: nothing).
 */
public final class FilePreviewTarget extends PdfPageTarget {
    public final File file;
    public final int placeholderRes;

    public FilePreviewTarget(ImageView view, File file, int placeholderRes) {
        super(view);
        this.file = file;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void onStart(Drawable placeholder) {
        if (placeholderRes != 0) {
            getView().setImageResource(placeholderRes);
        } else {
            super.onStart(placeholder);
        }
    }
}
