/*
 * Opens result.pdf inside the directory named by the "target_path" extra in an embedded PDFView.
 * The view is scrolled vertically and starts on the first page. createContentView must run before
 * initData, because initData reads the binding to reach the PDFView. initView sets up the top bar
 * and logs a tracking event.
 */
package com.ralterix.android.word.ui.file;

import android.view.View;
import android.view.ViewGroup;

import app.action.ClickPayload;
import app.dialogs.ViewModelSupplier;
import app.pdf.PdfConfigurator;
import app.support2.MultiAdapter;
import app.util.MiscUtils;
import app.util2.FileNameUtils;
import app.widgets.ViewerCallback;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralterix.android.word.databinding.ActivityPdfViewerBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.whxm.officewords.R;

import ads.load.EventTracker;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PdfViewerActivity extends BaseActivity {

    public ActivityPdfViewerBinding binding;

    /**
     * Built lazily and synchronized; none of the code shown here reads it.
     */
    public final Lazy viewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelSupplier(this, 19));
    public String targetPath = "";


    @Override
    public final View createContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_pdf_viewer, (ViewGroup) null, false);
        if (inflate != null) {
            // The inflated root is itself the PDFView, so it fills both the root slot and the
            // named-view slot of the binding.
            this.binding = new ActivityPdfViewerBinding((PDFView) inflate, (PDFView) inflate);
            return inflate;
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void initData() {
        String stringExtra = getIntent().getStringExtra("target_path");
        // A missing extra becomes an empty string instead of null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.targetPath = stringExtra;
        File file = new File(this.targetPath);
        // targetPath is treated as a directory, and only result.pdf inside it is checked for
        // existence, not the directory itself.
        File file2 = new File(this.targetPath, "result.pdf");
        // When result.pdf is missing, the activity shows a toast and finishes, and it returns
        // before touching the binding.
        if (!file2.exists()) {
            MiscUtils.showToast(this, "资源已丢失", null, 14);
            finish();
            return;
        }
        // The title comes from the directory name, not from the PDF file name.
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        setTopBarTitle((String) FileNameUtils.parseFileNameInfo(name).defaultLabel);
        ActivityPdfViewerBinding activityPdfViewerBinding = this.binding;
        if (activityPdfViewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PdfConfigurator configurator = new PdfConfigurator(activityPdfViewerBinding.pdfViewSecond, new MultiAdapter(file2, 26));
        // The settings go on the configurator before load(): first page 0, swiping on, horizontal
        // swipe off, which scrolls the pages vertically.
        configurator.defaultPage = 0;
        configurator.callback = new ViewerCallback(4);
        configurator.swipeEnabled = true;
        configurator.horizontalSwipe = false;
        configurator.load();
    }

    @Override
    public final void initView() {
        super.initView();
        setupTopBar();
        setTopBarClick(new ClickPayload(this, 10));
        EventTracker.logEvent(14, this, null);
    }

}
