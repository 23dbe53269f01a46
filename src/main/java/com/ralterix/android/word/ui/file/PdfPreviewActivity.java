/*
 * Shows the file named by the "target_path" intent extra as a vertical list in a RecyclerView.
 * createContentView builds the binding, and initView needs it to attach a LinearLayoutManager and
 * a new FilePreviewAdapter. initData checks that the file exists, titles the top bar from the
 * parsed file name and asks the FileDetailViewModel to load the path. loadData starts a coroutine
 * job in the activity's lifecycle scope and hands it this activity.
 */
package com.ralterix.android.word.ui.file;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.action.ClickPayload;
import app.dialogs.ViewModelSupplier;
import app.util.CoroutineBuilders;
import app.util.MiscUtils;
import app.util2.FileNameUtils;

import com.ralterix.android.word.databinding.ActivityPdfPreviewBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.FilePreviewAdapter;
import com.ralterix.android.word.viewmodel.FileDetailViewModel;
import com.whxm.officewords.R;

import app.handlers.LoadPdfPreviewData;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PdfPreviewActivity extends BaseActivity {

    /**
     * Set only by createContentView; initView throws an uninitialized-property exception if it
     * runs before then.
     */
    public ActivityPdfPreviewBinding binding;

    /**
     * The view model is built on the first getValue call, which comes from initData, and its
     * initialization is synchronized.
     */
    public final Lazy viewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelSupplier(this, 18));
    /**
     * Assigned in initView and public, so code outside this class that receives the activity can
     * reach the adapter.
     */
    public FilePreviewAdapter adapter;
    /**
     * Starts as an empty string and is replaced in initData, so it is never null.
     */
    public String targetPath = "";

    @Override
    public final void loadData() {
        // lifecycleScope cancels this job when the activity is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoadPdfPreviewData(this, null), 3);
    }

    @Override
    public final View createContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_pdf_preview, (ViewGroup) null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
        // Only the RecyclerView is required; if it is absent, the exception message names its
        // resource.
        if (recyclerView != null) {
            NestedScrollView root = (NestedScrollView) inflate;
            this.binding = new ActivityPdfPreviewBinding(root, recyclerView);
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recycler_view)));
    }

    @Override
    public final void initData() {
        String stringExtra = getIntent().getStringExtra("target_path");
        // A missing extra becomes an empty string, so targetPath stays non-null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        targetPath = stringExtra;
        File file = new File(targetPath);
        // A missing file shows a toast and ends the activity; the return keeps the view model from
        // being asked to load it.
        if (!file.exists()) {
            MiscUtils.showToast(this, "资源已丢失", null, 14);
            finish();
            return;
        }
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // The title is the defaultLabel parsed from the file name, not the raw name.
        setTopBarTitle((String) FileNameUtils.parseFileNameInfo(name).defaultLabel);
        ((FileDetailViewModel) this.viewModel.getValue()).loadFile(targetPath);
    }

    @Override
    public final void initView() {
        super.initView();
        setupTopBar();
        setTopBarClick(new ClickPayload(this, 9));
        ActivityPdfPreviewBinding activityPdfPreviewBinding = this.binding;
        if (activityPdfPreviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // LinearLayoutManager defaults to a vertical list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = activityPdfPreviewBinding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        FilePreviewAdapter filePreviewAdapter2 = new FilePreviewAdapter();
        adapter = filePreviewAdapter2;
        recyclerView.setAdapter(filePreviewAdapter2);
    }


}
