/*
 * Shows a vertical list through a FrequentlyAdapter and fills it from a FrequentlyLoadJob
 * coroutine. Only the back button and list item taps get handlers here, and there is no loading
 * dialog to clean up. The binding, adapter and lazily built view model are public fields so those
 * handlers can reach them. The binding and adapter only exist after createContentView and initView
 * have run.
 */
package com.ralterix.android.word.ui.file;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import app.dispatch.DispatchingCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.word.databinding.ActivityFrequentlyBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.FrequentlyAdapter;
import com.ralterix.android.word.viewmodel.TransferFileViewModel;

import app.util.CommonUtils;
import app.util.CoroutineBuilders;
import app.util.MiscUtils;

import fileutil.FileUtils;

import app.ui.ViewModelInitializer;

import app.ui.handlers.DispatchLambda;

import tasks.FrequentlyLoadJob;

import com.gyf.immersionbar.ImmersionBar;

import ads.load.EventTracker;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class FrequentlyActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public ActivityFrequentlyBinding binding;

    public FrequentlyAdapter adapter;

    /**
     * Built on the first getValue; LazyThreadSafetyMode.NONE skips locking, so it should only be
     * touched from one thread.
     */
    public final Lazy viewModel = MiscUtils.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 4));


    @Override
    public final void loadData() {
        // Running in lifecycleScope means the load job stops when the activity is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new FrequentlyLoadJob(this, null), 3);
    }

    @Override
    public final View createContentView() {
        // The binding is kept so initView and initListener can reach the list and back button
        // later.
        binding = ActivityFrequentlyBinding.inflate(getLayoutInflater());
        ConstraintLayout root = this.binding.getRoot();
        return root;
    }

    @Override
    public final boolean isStatusBarDark() {
        return false;
    }

    @Override
    public final void initStatusBar() {
        // The dark-font setting only takes effect once init is called at the end.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public final void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FrequentlyAdapter();
        binding.recyclerView.setAdapter(adapter);

        ((TransferFileViewModel)viewModel.getValue()).dirPath = FileUtils.getDirPath(this);
        EventTracker.track(14, this,null);
    }

    @Override
    public final void initListener() {

        AppCompatImageView ivBack = binding.ivBack;
        CommonUtils.setSafeClickListener(ivBack, new DispatchLambda(this, 13));


        BaseQuickAdapter listener = adapter;
        // The adapter is only assigned in initView; while it is null, no item listener is set and
        // taps on rows are ignored.
        if (listener != null) {
            listener.setOnItemClickListener(new DispatchingCallback(this, 23));
        }
    }
}
