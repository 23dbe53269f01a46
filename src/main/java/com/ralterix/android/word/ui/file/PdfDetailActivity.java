/*
 * Shows a PDF named by the "target_path" extra as a two-column grid, with views for looking at,
 * sharing and downloading it. initIntentData checks that the file exists, sets the title from the
 * file name and asks FileDetailViewModel to load the path. initData starts a coroutine on the
 * activity's lifecycle scope, and initViewExtra builds the PdfDetailAdapter. Any dialog held in
 * loadingDialog is dismissed and dropped in onDestroy. createContentView must set binding before
 * initViewExtra and initListener read it.
 */
package com.ralterix.android.word.ui.file;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.word.databinding.ActivityPdfDetailBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.PdfDetailAdapter;
import com.ralterix.android.word.viewmodel.FileDetailViewModel;

import app.dialogs.ViewModelSupplier;
import app.dialogs.LoadingImportDialog;

import app.util.CommonUtils;
import app.util.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import app.util.MiscUtils;

import app.util2.FileNameUtils;

import java.io.File;

import handlers.LoadPdfDetailBlock;
import handlers.PdfDetailClickListener;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class PdfDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built on the first getValue() under a lock, so repeated reads share one FileDetailViewModel.
     */
    public final Lazy viewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelSupplier(this, 17));
    public String filePath = "";
    public PdfDetailAdapter adapter;
    public ActivityPdfDetailBinding binding;
    public LoadingImportDialog loadingDialog;

    public PdfDetailActivity() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any held dialog is dismissed whether or not it is showing, and the field is cleared in
        // every case.
        LoadingImportDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.loadingDialog = null;
    }

    @Override
    public final void initData() {
        // Runs in the activity's lifecycle scope, so the coroutine is cancelled when the activity
        // is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoadPdfDetailBlock(this, null), 3);
    }

    @Override
    public final View createContentView() {
        ActivityPdfDetailBinding inflate = ActivityPdfDetailBinding.inflate(this.getLayoutInflater());
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void initIntentData() {
        String targetPath = this.getIntent().getStringExtra("target_path");
        if (targetPath == null) {
            // An absent extra becomes "", which names no existing file, so the activity shows the
            // missing-resource toast and finishes.
            targetPath = "";
        }

        this.filePath = targetPath;
        File file = new File(this.filePath);
        if (!file.exists()) {
            MiscUtils.showToast(this, "资源已丢失", null, 14);
            this.finish();
        } else {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // The title is the defaultLabel that parseFileNameInfo derives from the file name, not
            // the full path.
            this.setTitleText((String) FileNameUtils.parseFileNameInfo(name).defaultLabel);
            ((FileDetailViewModel) this.viewModel.getValue()).loadFile(this.filePath);
        }
    }

    @Override
    public final void initViewExtra() {
        super.initViewExtra();
        this.initTitleBar();
        ActivityPdfDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The grid shows two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        PdfDetailAdapter adapter = new PdfDetailAdapter();
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        ActivityPdfDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView pdfLookView = binding.tvPdfLook;
        Intrinsics.checkNotNullExpressionValue(pdfLookView, "tvPdfLook");
        // One listener class serves all three views, told apart by the second argument: 0 for
        // tvPdfLook, 1 for tvShare and 3 for tvDownload.
        CommonUtils.setSafeClickListener(pdfLookView, new PdfDetailClickListener(this, 0));
        AppCompatTextView shareView = binding.tvShare;
        Intrinsics.checkNotNullExpressionValue(shareView, "tvShare");
        CommonUtils.setSafeClickListener(shareView, new PdfDetailClickListener(this, 1));
        AppCompatTextView downloadView = binding.tvDownload;
        Intrinsics.checkNotNullExpressionValue(downloadView, "tvDownload");
        CommonUtils.setSafeClickListener(downloadView, new PdfDetailClickListener(this, 3));
    }
}
