/*
 * Previews the directory named by the "target_path" extra in a RecyclerView, with an export button
 * below it. The button is enabled only when result.docx exists inside that directory. When
 * result.docx is absent, a string is read from KeyValueStore under the directory's name. If that
 * string is not empty, a cancelable loading dialog opens and an ExportWordJob coroutine starts.
 * initData runs updateExportState and wires the back button even after finishing on a missing
 * path. loadData starts a separate LoadWordDetailData job, and onDestroy dismisses the dialog.
 */
package com.ralterix.android.word.ui.file;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.dialogs.LoadingImportDialog;
import app.dialogs.ViewModelSupplier;
import app.dialog.KeyValueStore;
import app.util.CoroutineBuilders;
import app.util.CommonUtils;
import app.util.MiscUtils;
import app.util2.FileNameUtils;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.word.databinding.ActivityWordDetailBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.FilePreviewAdapter;
import com.ralterix.android.word.viewmodel.FileDetailViewModel;
import com.whxm.officewords.R;

import color.ColorUtils;

import app.handlers.ExportWordJob;
import app.handlers.LoadWordDetailData;
import app.handlers.WordDetailClickHandler;

import ads.load.EventTracker;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class WordDetailActivity extends BaseActivity {


    public ActivityWordDetailBinding binding;

    /**
     * Built lazily and synchronized; read through getViewModel.
     */
    public final Lazy viewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelSupplier(this, 20));

    public FilePreviewAdapter adapter;
    public String targetPath = "";

    /**
     * Holds the string last read from KeyValueStore for the directory name; updateExportState
     * rewrites it on each call that finds no result.docx.
     */
    public String fileName = "";

    /**
     * Created at most once, in updateExportState, and reused on later calls; onDestroy dismisses
     * it and clears it.
     */
    public LoadingImportDialog loadingDialog;

    /**
     * Casts the lazy value; the first call creates the view model.
     */
    public final FileDetailViewModel getViewModel() {
        return (FileDetailViewModel) viewModel.getValue();
    }

    public final void updateExportState() {
        // targetPath is treated as a directory; the check is only for result.docx inside it.
        if (new File(targetPath, "result.docx").exists()) {
            ActivityWordDetailBinding activityWordDetailBinding = binding;
            if (activityWordDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The exported state enables the button and uses the primaryColor stroke. Both states
            // use the same solid fill.
            activityWordDetailBinding.tvExport.setEnabled(true);
            ActivityWordDetailBinding activityWordDetailBinding2 = binding;
            if (activityWordDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShapeTextView tvExport = activityWordDetailBinding2.tvExport;
            Intrinsics.checkNotNullExpressionValue(tvExport, "tvExport");
            ColorUtils.setSolidColorRes(tvExport, R.color.col_F8F8F8);
            ActivityWordDetailBinding activityWordDetailBinding3 = binding;
            if (activityWordDetailBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShapeTextView tvExport2 = activityWordDetailBinding3.tvExport;
            Intrinsics.checkNotNullExpressionValue(tvExport2, "tvExport");
            ColorUtils.setStrokeColorRes(tvExport2, R.color.primaryColor);
            return;
        }
        // With no result.docx, the button is disabled and the stroke switches to
        // primaryTransColor.
        ActivityWordDetailBinding activityWordDetailBinding4 = binding;
        if (activityWordDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityWordDetailBinding4.tvExport.setEnabled(false);
        ActivityWordDetailBinding activityWordDetailBinding5 = binding;
        if (activityWordDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShapeTextView tvExport3 = activityWordDetailBinding5.tvExport;
        Intrinsics.checkNotNullExpressionValue(tvExport3, "tvExport");
        ColorUtils.setSolidColorRes(tvExport3, R.color.col_F8F8F8);
        ActivityWordDetailBinding activityWordDetailBinding6 = binding;
        if (activityWordDetailBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShapeTextView tvExport4 = activityWordDetailBinding6.tvExport;
        Intrinsics.checkNotNullExpressionValue(tvExport4, "tvExport");
        ColorUtils.setStrokeColorRes(tvExport4, R.color.primaryTransColor);
        // The lookup key is the last path segment; for example, targetPath "/a/b/doc1" gives
        // "doc1".
        File file = new File(targetPath);
        KeyValueStore keyValueStore = KeyValueStore.instance;
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String string = (String) KeyValueStore.getString("", name);
        this.fileName = string;
        // Only a non-empty stored string starts loading; otherwise the method ends with the button
        // disabled.
        if (string.length() > 0) {
            if (this.loadingDialog == null) {
                LoadingImportDialog loadingImportDialog = new LoadingImportDialog(this, "正在加载中…");
                this.loadingDialog = loadingImportDialog;
                // The dialog can be dismissed with back or by touching outside it, which does not
                // cancel the job.
                loadingImportDialog.setCancelable(true);
                Dialog dialog = this.loadingDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.setCanceledOnTouchOutside(true);
            }
            LoadingImportDialog loadingImportDialog2 = this.loadingDialog;
            if (loadingImportDialog2 != null) {
                loadingImportDialog2.show();
            }
            // Launched in lifecycleScope, so the job is cancelled when the activity is destroyed.
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ExportWordJob(this, null), 3);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; dismissing keeps a showing dialog from outliving its window.
        // Clearing the field drops the reference to the dialog.
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.loadingDialog = null;
    }

    @Override
    public final void loadData() {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoadWordDetailData(this, null), 3);
    }

    @Override
    public final View createContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_word_detail, (ViewGroup) null, false);
        // id follows the view being looked up, so the exception names the first missing one.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.tv_export;
            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.tv_export);
            if (shapeTextView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new ActivityWordDetailBinding(constraintLayout, recyclerView, shapeTextView);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final boolean isImmersive() {
        // Reports immersive mode to BaseActivity; initStatusBar below only defers to the base
        // implementation.
        return true;
    }

    @Override
    public final void initData() {
        String stringExtra = getIntent().getStringExtra("target_path");
        if (stringExtra == null) {
            stringExtra = "";
        }
        targetPath = stringExtra;
        File file = new File(this.targetPath);
        // There is no return after finish(), so updateExportState and the back-button wiring below
        // still run for a missing path.
        if (!file.exists()) {
            MiscUtils.showToast(this, "资源已丢失", null, 14);
            finish();
        } else {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            setTopBarTitle((String) FileNameUtils.parseFileNameInfo(name).defaultLabel);
            ActivityWordDetailBinding activityWordDetailBinding = this.binding;
            if (activityWordDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // tv_title is not in the binding, so it is searched from the root and skipped if
            // absent. It gets the same label as the top bar.
            TextView textView = (TextView) activityWordDetailBinding.rootView.findViewById(R.id.tv_title);
            if (textView != null) {
                String name2 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                textView.setText((CharSequence) FileNameUtils.parseFileNameInfo(name2).defaultLabel);
            }
            // The view model loads only when the path exists.
            getViewModel().loadFile(targetPath);
        }
        updateExportState();
        ActivityWordDetailBinding activityWordDetailBinding2 = this.binding;
        if (activityWordDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // iv_back is found the same way and gets the handler with index 0. The export button uses
        // index 1.
        View findViewById = activityWordDetailBinding2.rootView.findViewById(R.id.iv_back);
        if (findViewById != null) {
            CommonUtils.setSafeClickListener(findViewById, new WordDetailClickHandler(this, 0));
        }
    }

    @Override
    public final void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    public final void initView() {
        super.initView();
        setupTopBar();
        ActivityWordDetailBinding activityWordDetailBinding = this.binding;
        if (activityWordDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = activityWordDetailBinding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        // A fresh adapter is stored in the field and attached to the list.
        FilePreviewAdapter filePreviewAdapter = new FilePreviewAdapter();
        adapter = filePreviewAdapter;
        recyclerView.setAdapter(filePreviewAdapter);
        // The tracking event is logged after the list is set up.
        EventTracker.logEvent(14, this, null);
    }

    @Override
    public final void initClickListeners() {
        ActivityWordDetailBinding activityWordDetailBinding = binding;
        if (activityWordDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShapeTextView tvExport = activityWordDetailBinding.tvExport;
        Intrinsics.checkNotNullExpressionValue(tvExport, "tvExport");
        CommonUtils.setSafeClickListener(tvExport, new WordDetailClickHandler(this, 1));
    }

}
