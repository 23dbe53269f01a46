/*
 * Shows a vertical list through a FileEditAdapter and fills it from a FileEditLoadJob coroutine.
 * Taps on back, delete and select-all, and taps on list items, go to separate handler objects. The
 * binding, adapter, dialog and lazily built view model are public so those handlers can reach
 * them. The status bar is styled so the top_line view sits below it. A loading dialog kept in
 * loadingDialog is dismissed and released in onDestroy.
 */
package com.ralterix.android.word.ui.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.DispatchingCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.word.databinding.ActivityFileEditBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.FileEditAdapter;
import com.ralterix.android.word.viewmodel.TransferFileViewModel;
import com.whxm.officewords.R;

import app.dialogs.LoadingImportDialog;

import app.util.CommonUtils;
import app.util.CoroutineBuilders;
import app.util.MiscUtils;

import fileutil.FileUtils;

import app.ui.ViewModelInitializer;

import app.dispatch.SwitchDispatcher;

import tasks.FileEditClickAction;
import tasks.FileEditLoadJob;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class FileEditActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public ActivityFileEditBinding binding;

    public LoadingImportDialog loadingDialog;

    public FileEditAdapter adapter;
    /**
     * LazyThreadSafetyMode.NONE makes Kotlin's lazy build the view model on the first getValue
     * without locking, so reads belong on a single thread.
     */
    public final Lazy viewModel = MiscUtils.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 3));

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field may still be null if no dialog was ever shown; nulling it afterwards stops the
        // finished activity from keeping the dialog.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        loadingDialog = null;
    }


    @Override
    public final void loadData() {
        // The lifecycleScope ties the load job to this activity, so it is cancelled on destroy.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new FileEditLoadJob(this, null), 3);
    }



    @Override
    public final View createContentView() {
        // Stored because initStatusBar, initView and initListener use its views after this
        // returns.
        binding = ActivityFileEditBinding.inflate(getLayoutInflater());
        LinearLayout root = this.binding.getRoot();
        return root;
    }

    @Override
    public final boolean isStatusBarDark() {
        return false;
    }

    @Override
    public final void initStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        // titleBar makes ImmersionBar offset the top_line view by the status bar height so the
        // view is not drawn under the status bar; init must come last for any of these settings to
        // apply.
        statusBar.titleBar(R.id.top_line);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public final void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FileEditAdapter();
        binding.recyclerView.setAdapter(adapter);

        ((TransferFileViewModel)viewModel.getValue()).dirPath = FileUtils.getDirPath(this);
    }

    @Override
    public final void initListener() {
        ImageView ivBack = binding.ivBack;
        CommonUtils.setSafeClickListener(ivBack, new FileEditClickAction(this, 0));

        TextView tvDelete = binding.tvDelete;
        CommonUtils.setSafeClickListener(tvDelete, new FileEditClickAction(this, 1));

        TextView tvChooseAll = binding.tvSelectAll;
        CommonUtils.setSafeClickListener(tvChooseAll, new SwitchDispatcher(8, binding, this));

        BaseQuickAdapter listener = adapter;
        // There is no null check here, so initView must already have assigned adapter or this call
        // throws a NullPointerException.
        listener.setOnItemClickListener(new DispatchingCallback(this, 22));

    }

}
