/*
 * Shows a list of items whose selected path, kept in PdfPagerViewModel.selectedPath, is converted
 * to images in a new cache folder. updateConvertButton enables the convert button and sets its
 * color from that path, and onNewIntent clears both the adapter's highlighted row and the path.
 * convertPdfToImages needs a non-negative "convert_type_key" extra and starts the conversion on
 * the view model's scope with the IO dispatcher. Other coroutines on the activity's lifecycle
 * scope are started in initData, initListener and handleSelectedFiles. createContentView and
 * initViewExtra must create binding and adapter before other methods use them.
 */
package com.ralterix.android.word.ui.file;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.word.databinding.ActivityPdfConvertBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.ImportPdfAdapter;
import com.ralterix.android.word.viewmodel.ImageProcessViewModel;
import com.ralterix.android.word.viewmodel.PdfPagerViewModel;
import com.whxm.officewords.R;

import app.dialogs.ViewModelSupplier;
import app.dialogs.LoadingImportDialog;

import kotlin.jvm.internal.Intrinsics;
import app.util.CoroutineBuilders;
import app.util.MiscUtils;
import app.util.CommonUtils;

import app.ui.ViewModelInitializer;

import com.gyf.immersionbar.ImmersionBar;

import fileutil.FileUtils;
import color.ColorUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import handlers.PermissionCallback;
import handlers.HandleSelectedFilesBlock;
import handlers.ObserveConvertStateBlock;
import handlers.ListenFileChangesBlock;
import handlers.ImportItemListener;
import handlers.PdfConvertClickListener;

import ads.load.EventTracker;

import album.ConvertPdfToImagesBlock;

import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import pages.PageSizeHelper;

public final class PdfConvertActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The first three holders are created on first use under a lock (SYNCHRONIZED mode).
     */
    public final Lazy viewModelHolder = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelSupplier(this, 14));
    public final Lazy imageProcessViewModelHolder = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelSupplier(this, 15));
    public final Lazy fileViewModelHolder = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelSupplier(this, 16));
    public LoadingImportDialog loadingDialog;
    /**
     * NONE mode skips locking, so this holder relies on every read coming from a single thread.
     */
    public final Lazy pdfPagerViewModelHolder = MiscUtils.createLazyByMode(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 6));
    public ImportPdfAdapter adapter;
    public ActivityPdfConvertBinding binding;
    public int selectedIndex;
    /**
     * -1 until initIntentData reads "convert_type_key"; convertPdfToImages refuses any negative
     * value.
     */
    public int convertType = -1;
    public final ActivityResultLauncher resultLauncher;
    public final PageSizeHelper pageSizeHelper = new PageSizeHelper(11);

    public PdfConvertActivity() {
        // Registered in the constructor because registerForActivityResult must be called before
        // the activity reaches STARTED; results go to a dispatching callback that holds this
        // activity.
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new app.dispatch.DispatchingCallback(this, 25));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.resultLauncher = launcher;
    }

    public final PdfPagerViewModel getPdfPagerViewModel() {
        return (PdfPagerViewModel) this.pdfPagerViewModelHolder.getValue();
    }

    public final ImageProcessViewModel getImageProcessViewModel() {
        return (ImageProcessViewModel) this.imageProcessViewModelHolder.getValue();
    }

    public static final void handleSelectedFiles(PdfConvertActivity activity, List list) {
        // The work runs on the IO dispatcher inside the activity's lifecycle scope, so it is
        // cancelled when the activity is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), null, new HandleSelectedFilesBlock(activity, list, null), 2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a dialog that is still showing is dismissed and its reference cleared; a dialog
        // that exists but is hidden stays referenced.
        LoadingImportDialog dialog = this.loadingDialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                dialog = this.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                this.loadingDialog = null;
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needs the adapter that initViewExtra creates; without it, this throws an
        // uninitialized-property exception.
        ImportPdfAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Clear the current selection
        adapter.selectedPosition = -1;
        // notifyDataSetChanged redraws every row, so the row that was highlighted is redrawn
        // without the highlight even though its old position is not tracked here.
        adapter.notifyDataSetChanged();
        this.getPdfPagerViewModel().selectedPath = null;
        // With selectedPath now null, the convert button is disabled and filled with
        // primaryTransColor.
        this.updateConvertButton();
    }

    @Override
    public final void initData() {
        // Two independent coroutines on the lifecycle scope; both are cancelled together when the
        // activity is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new PermissionCallback(this, null), 3);
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ObserveConvertStateBlock(this, null), 3);
    }

    @Override
    public final View createContentView() {
        ActivityPdfConvertBinding inflate = ActivityPdfConvertBinding.inflate(this.getLayoutInflater());
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final boolean isStatusBarFullScreen() {
        return false;
    }

    @Override
    public final void initIntentData() {
        String title = this.getIntent().getStringExtra("title");
        this.convertType = this.getIntent().getIntExtra("convert_type_key", -1);
        ActivityPdfConvertBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // A missing "title" extra gives null, which TextView.setText shows as empty text.
        binding.tvTitle.setText((CharSequence) title);
    }

    @Override
    public final void initStatusBar() {
        ImmersionBar helper = ImmersionBar.with(this);
        helper.statusBarDarkFont(true);
        // titleBar makes ImmersionBar offset the top_line view by the status bar height so that
        // the view sits below the bar.
        helper.titleBar(R.id.top_line);
        helper.init();
    }

    @Override
    public final void initViewExtra() {
        super.initViewExtra();
        ActivityPdfConvertBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        // Row events go to an ImportItemListener built with this activity and selector 1.
        ImportPdfAdapter adapter = new ImportPdfAdapter(new ImportItemListener(this, 1));
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        EventTracker.track(14, this, null);
    }

    @Override
    public final void initListener() {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ListenFileChangesBlock(this, null), 3);
        ActivityPdfConvertBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        ImageView backView = binding.ivBack;
        Intrinsics.checkNotNullExpressionValue(backView, "ivBack");
        // One listener class serves all three views, told apart by the second argument: 0 for
        // ivBack, 1 for ivSysFile and 2 for tvConvert.
        CommonUtils.setSafeClickListener(backView, new PdfConvertClickListener(this, 0));
        ImageView sysFileView = binding.ivSysFile;
        Intrinsics.checkNotNullExpressionValue(sysFileView, "ivSysFile");
        CommonUtils.setSafeClickListener(sysFileView, new PdfConvertClickListener(this, 1));
        ShapeTextView convertView = binding.tvConvert;
        Intrinsics.checkNotNullExpressionValue(convertView, "tvConvert");
        CommonUtils.setSafeClickListener(convertView, new PdfConvertClickListener(this, 2));
    }

    public final void updateConvertButton() {
        boolean hasSelection;
        // Example: a selectedPath of "/x/a.pdf" gives true, so the button is enabled and filled
        // with primaryColor; null gives false, so it is disabled and filled with
        // primaryTransColor.
        if (this.getPdfPagerViewModel().selectedPath != null) {
            hasSelection = true;
        } else {
            hasSelection = false;
        }

        ActivityPdfConvertBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // The enabled state and the color are set from the same flag, so they change together.
        binding.tvConvert.setEnabled(hasSelection);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        ShapeTextView convertView = binding.tvConvert;
        Intrinsics.checkNotNullExpressionValue(convertView, "tvConvert");
        ColorUtils.setSolidColorRes(convertView, hasSelection ? R.color.primaryColor : R.color.primaryTransColor);
    }

    public final void convertPdfToImages(String pdfFilePath, boolean isPart) {
        // A negative convert type, such as the default -1 when the extra is absent, shows the
        // failure toast and stops before any folder is made.
        if (this.convertType < 0) {
            MiscUtils.showToast(this, "处理失败", null, 14);
            return;
        }
        // When the PDF does not exist, nothing happens: no toast, no folder and no conversion.
        if (FileUtils.exists(pdfFilePath)) {
            String cachePath = FileUtils.getCachePath(this);
            Calendar calendar = Calendar.getInstance();
            // Year through seconds, then milliseconds, where SS sets a minimum of two digits: 5 ms
            // prints "05" and 345 ms prints "345". The folder names therefore carry 16 or 17
            // digits.
            String pattern = "yyyyMMddHHmmssSS";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            String timestamp = dateFormat.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
            // Output folder under the cache directory, named by timestamp
            File file = new File(cachePath, "pdf_to_image" + timestamp);
            // Two calls within the same millisecond get the same folder name, and an existing
            // folder is reused as it is.
            if (!file.exists()) {
                file.mkdirs();
            }

            PdfPagerViewModel viewModel = this.getPdfPagerViewModel();
            String outputPath = file.getPath();
            Intrinsics.checkNotNullExpressionValue(outputPath, "getPath(...)");
            Intrinsics.checkNotNullParameter(pdfFilePath, "pdfFilePath");
            // Started on the view model's scope rather than the activity's, so the conversion
            // continues through a configuration change and stops only when the view model is
            // cleared. It runs on the IO dispatcher with the source path, the output folder and
            // the isPart flag.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new ConvertPdfToImagesBlock(viewModel, pdfFilePath, outputPath, isPart, null), 2);
        }
    }
}
