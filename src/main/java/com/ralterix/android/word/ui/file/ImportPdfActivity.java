/*
 * Lists PDFs in a RecyclerView, lets the user pick one or open the system file picker, and imports
 * the chosen file through PdfPagerViewModel. The view model's selectedPath is the shared selection
 * state. updateImportButton enables and colours the import button from it, and onNewIntent clears
 * it together with the adapter's highlighted row. importPdf makes a fresh timestamped output
 * folder and hands the work to ImportPdfCoroutine on the IO dispatcher.
 */
package com.ralterix.android.word.ui.file;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.dispatch.DispatchingCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.word.databinding.ActivityImportPdfBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.ImportPdfAdapter;
import com.ralterix.android.word.viewmodel.PdfPagerViewModel;
import com.whxm.officewords.R;

import color.ColorUtils;
import fileutil.FileUtils;
import kotlinx.coroutines.Dispatchers;
import app.dialogs.ViewModelSupplier;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import listener.ImportPdfClickListener;
import listener.ImportPdfLoadCoroutine;
import listener.ImportPdfObserveCoroutine;
import listener.PdfItemClickListener;
import app.dialogs.LoadingImportDialog;
import pdf.ImportPdfCoroutine;
import com.gyf.immersionbar.ImmersionBar;
import ads.load.EventTracker;
import app.util.CommonUtils;
import app.util.CoroutineBuilders;
import app.util.MiscUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ImportPdfActivity extends BaseActivity {
   public static final int DEFAULT_CODE = 0;
   public ActivityImportPdfBinding binding;
   public ImportPdfAdapter adapter;
   public LoadingImportDialog loadingDialog;
   /**
    * A Kotlin lazy with no synchronization, so concurrent first reads could each create a value.
    */
   public final Lazy viewModel = MiscUtils.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 5));
   public final ActivityResultLauncher filePickerLauncher;

   public ImportPdfActivity() {
      // Registered in the constructor because registerForActivityResult must be called before the
      // activity is started; results go to the DispatchingCallback.
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchingCallback(this, 24));
      this.filePickerLauncher = launcher;
   }

   public final void updateImportButton() {
      // The button is enabled exactly when a path is selected, and its colour switches between the
      // primary and translucent primary resources to match.
      boolean canImport = this.getViewModel().selectedPath != null;
      this.binding.tvImport.setEnabled(canImport);
      ShapeTextView tvImport = this.binding.tvImport;
      int colorRes;
      if (canImport) {
         colorRes = R.color.primaryColor;
      } else {
         colorRes = R.color.primaryTransColor;
      }

      ColorUtils.setSolidColorRes(tvImport, colorRes);
   }

   public final PdfPagerViewModel getViewModel() {
      return (PdfPagerViewModel)this.viewModel.getValue();
   }

   public final void importPdf(String pdfFilePath, boolean overwrite) {
      // A path that does not exist is ignored, with no feedback.
      if (FileUtils.exists(pdfFilePath)) {
         String outputDir = FileUtils.getDirPath(this);

         // The pattern ends in SS, which prints milliseconds at least two digits wide: 7 ms gives
         // "07" and 123 ms gives "123". Two imports in the same millisecond get the same folder
         // name, and an existing folder is reused as it is.
         String timeStamp = (new SimpleDateFormat("yyyyMMddHHmmssSS")).format(Calendar.getInstance().getTime());
         File outputDirFile = new File(outputDir, "新建文档_".concat(timeStamp));
         if (!outputDirFile.exists()) {
            outputDirFile.mkdirs();
         }

         PdfPagerViewModel viewModel = this.getViewModel();
         String outputPath = outputDirFile.getPath();
         // Runs on the IO dispatcher in the view model's scope, so the work survives recreation of
         // this activity and is cancelled only when the view model is cleared.
         CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new ImportPdfCoroutine(viewModel, pdfFilePath, outputPath, this, overwrite, null), 2);
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // The dialog is dismissed and the field cleared only while it is showing; a hidden dialog
      // stays referenced.
      Dialog dialog = this.loadingDialog;
      if (dialog != null) {
         if (dialog.isShowing()) {
            Dialog current = this.loadingDialog;
            if (current != null) {
               current.dismiss();
            }

            this.loadingDialog = null;
         }
      }

   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Assumes initView already created the adapter. Position -1 means no row is selected, and
      // the full refresh redraws every row so the old highlight disappears. Clearing selectedPath
      // then disables the import button.
      ImportPdfAdapter pdfAdapter = this.adapter;
      pdfAdapter.selectedPosition = -1;
      pdfAdapter.notifyDataSetChanged();
      this.getViewModel().selectedPath = null;
      this.updateImportButton();
   }

   @Override
   public final boolean useEventBus() {
      return false;
   }

   @Override
   public final View createContentView() {
      this.binding = ActivityImportPdfBinding.inflate(this.getLayoutInflater());
      return this.binding.getRoot();
   }

   @Override
   public final void initObservers() {
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ImportPdfLoadCoroutine(this, null), 3);
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ImportPdfObserveCoroutine(this, null), 3);
   }

   @Override
   public final void initStatusBar() {
      ImmersionBar helper = ImmersionBar.with(this);
      helper.statusBarDarkFont(true);
      // top_line is registered as the title bar view, so it is adjusted for the status bar, which
      // uses dark icons.
      helper.titleBar(R.id.top_line);
      helper.init();
   }

   @Override
   public final void initView() {
      super.initView();
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      RecyclerView recyclerView = this.binding.recyclerView;
      recyclerView.setLayoutManager(linearLayoutManager);
      // Row clicks go through PdfItemClickListener, which holds this activity.
      this.adapter = new ImportPdfAdapter(new PdfItemClickListener(this, 0));
      recyclerView.setAdapter(this.adapter);
      EventTracker.track(14, this, null);
   }

   @Override
   public final void setListener() {
      ActivityImportPdfBinding views = this.binding;
      CommonUtils.setSafeClickListener(views.ivBack, new ImportPdfClickListener(this, 0));
      CommonUtils.setSafeClickListener(views.tvSysFile, new ImportPdfClickListener(this, 1));
      CommonUtils.setSafeClickListener(views.tvImport, new ImportPdfClickListener(this, 2));
      // The icon is optional in the layout and gets a listener only when it is found.
      View sysFileIcon = views.getRoot().findViewById(R.id.iv_sys_file);
      if (sysFileIcon != null) {
         CommonUtils.setSafeClickListener(sysFileIcon, new ImportPdfClickListener(this, 3));
      }
   }
}
