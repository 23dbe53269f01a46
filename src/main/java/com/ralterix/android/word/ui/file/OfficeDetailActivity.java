/*
 * Opens an office document named by the "target_path" extra, with a preview list in a vertical
 * RecyclerView and an export button. initIntentData checks that the file exists, sets the title
 * from the file name and asks the shared FileDetailViewModel to load the path. initData starts a
 * coroutine on the activity's lifecycle scope, and initViewExtra creates the FilePreviewAdapter.
 * The "file_type" extra picks the export button label, and a click on that button goes to a
 * dispatch lambda that holds this activity. createContentView must set binding before the other
 * init methods read it.
 */
package com.ralterix.android.word.ui.file;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.word.databinding.ActivityOfficeDetailBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.FilePreviewAdapter;
import com.ralterix.android.word.viewmodel.FileDetailViewModel;
import com.whxm.officewords.R;

import app.dialogs.ViewModelSupplier;

import app.util.CommonUtils;
import app.util.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import app.util.MiscUtils;

import app.util2.FileNameUtils;

import java.io.File;

import handlers.LoadFileBlock;

import ads.load.EventTracker;

import app.ui.handlers.DispatchLambda;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class OfficeDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created on the first getValue() under a lock (SYNCHRONIZED mode), so later reads return the
     * same view model instance.
     */
    public final Lazy<FileDetailViewModel> viewModel = (Lazy) MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelSupplier(this, 13));
    public FilePreviewAdapter adapter;
    public String filePath = "";
    /**
     * -1 means no "file_type" extra was given; only 1 selects the PPT export label, and every
     * other value gives the Excel one.
     */
    public int fileType = -1;
    public ActivityOfficeDetailBinding binding;

    public OfficeDetailActivity() {
    }

    @Override
    public final void initData() {
        // Runs in the activity's lifecycle scope, so the coroutine is cancelled when the activity
        // is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoadFileBlock(this, null), 3);
    }

    @Override
    public final View createContentView() {
        ActivityOfficeDetailBinding inflate = ActivityOfficeDetailBinding.inflate(this.getLayoutInflater());
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final boolean isStatusBarFullScreen() {
        return true;
    }

    @Override
    public final void initIntentData() {
        String targetPath = this.getIntent().getStringExtra("target_path");
        // A missing extra becomes "", and new File("") does not exist, so the path takes the
        // toast-and-finish branch.
        if (targetPath == null) {
            targetPath = "";
        }
        this.filePath = targetPath;
        this.fileType = this.getIntent().getIntExtra("file_type", -1);
        File file = new File(this.filePath);
        if (!file.exists()) {
            MiscUtils.showToast(this, "资源已丢失", null, 14);
            this.finish();
        } else {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // The file name goes through parseFileNameInfo, and its defaultLabel is used both for
            // the base title and for tv_title below.
            this.setTitleText((String) FileNameUtils.parseFileNameInfo(name).defaultLabel);
            ActivityOfficeDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // tv_title is looked up by id in the inflated tree rather than through a binding
            // field, and the step is skipped when the layout has no such view.
            TextView titleView = (TextView) binding.getRoot().findViewById(R.id.tv_title);
            if (titleView != null) {
                String titleName = file.getName();
                Intrinsics.checkNotNullExpressionValue(titleName, "getName(...)");
                titleView.setText((CharSequence) FileNameUtils.parseFileNameInfo(titleName).defaultLabel);
            }

            ((FileDetailViewModel) this.viewModel.getValue()).loadFile(this.filePath);
        }

        // This runs after both branches, so the export label is set even when the file is missing
        // and finish() was just called.
        ActivityOfficeDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Example: file_type 1 gives "导出PPT", while 0, 2 or the default -1 give "导出Excel".
        String exportText = this.fileType == 1 ? "导出PPT" : "导出Excel";
        binding.tvExport.setText(exportText);
    }

    @Override
    public final void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    public final void initViewExtra() {
        super.initViewExtra();
        this.initTitleBar();
        ActivityOfficeDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        FilePreviewAdapter adapter = new FilePreviewAdapter();
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        EventTracker.track(14, this, null);
    }

    @Override
    public final void initListener() {
        ActivityOfficeDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShapeTextView exportView = binding.tvExport;
        Intrinsics.checkNotNullExpressionValue(exportView, "tvExport");
        // The DispatchLambda is built with this activity and selector 14; the action it runs is
        // chosen inside that class.
        CommonUtils.setSafeClickListener(exportView, new DispatchLambda(this, 14));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
