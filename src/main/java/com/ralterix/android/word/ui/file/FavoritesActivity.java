/*
 * Shows a vertical list through a FavoritesAdapter and fills it from a FavoritesLoadJob coroutine.
 * Taps on back, edit and delete, and taps on list items, go to separate handler objects. The
 * binding, adapter, dialog and lazily built view model are public fields so those handlers can
 * reach them. The binding and adapter are only set once createContentView and initView have run.
 * Any loading dialog held in loadingDialog is dismissed when the screen is destroyed.
 */
package com.ralterix.android.word.ui.file;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import app.dispatch.DispatchingCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.word.databinding.ActivityFavoritesBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.FavoritesAdapter;
import com.ralterix.android.word.viewmodel.TransferFileViewModel;

import app.dialogs.LoadingImportDialog;

import app.util.CommonUtils;
import app.util.CoroutineBuilders;
import app.util.MiscUtils;

import fileutil.FileUtils;

import app.ui.ViewModelInitializer;

import app.dispatch.SwitchDispatcher;

import com.gyf.immersionbar.ImmersionBar;

import ads.load.EventTracker;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import tasks.FavoritesClickAction;
import tasks.FavoritesLoadJob;

public final class FavoritesActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public ActivityFavoritesBinding binding;

    public LoadingImportDialog loadingDialog;

    public FavoritesAdapter adapter;

    /**
     * LazyThreadSafetyMode.NONE means Kotlin's lazy builds the value on the first getValue without
     * locking, so it should be read from one thread only.
     */
    public final Lazy viewModel = MiscUtils.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 2));


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialog may never have been created, hence the check; clearing the field afterwards
        // drops the reference so the destroyed activity no longer holds it.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        loadingDialog = null;
    }


    @Override
    public final void loadData() {
        // Launched in the activity's lifecycleScope, so the load job is cancelled when the
        // activity is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new FavoritesLoadJob(this, null), 3);
    }

    @Override
    public final View createContentView() {
        // Kept in a field because initView and initListener read its views later.
        binding = ActivityFavoritesBinding.inflate(getLayoutInflater());
        ConstraintLayout root = this.binding.getRoot();
        return root;
    }

    @Override
    public final boolean isStatusBarDark() {
        return false;
    }

    @Override
    public final void initStatusBar() {
        // ImmersionBar collects settings on this builder and applies them only in init, so init
        // must stay the last call.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public final void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FavoritesAdapter();
        binding.recyclerView.setAdapter(adapter);

        ((TransferFileViewModel)viewModel.getValue()).dirPath = FileUtils.getDirPath(this);

        EventTracker.track(14, this, null);
    }

    @Override
    public final void initListener() {


        AppCompatImageView ivBack = binding.ivBack;
        CommonUtils.setSafeClickListener(ivBack, new FavoritesClickAction(this, 1));


        ShapeTextView stvEdit = binding.stvEdit;
        CommonUtils.setSafeClickListener(stvEdit, new SwitchDispatcher(7, this, binding));

        ShapeTextView stvDelete = binding.stvDelete;
        CommonUtils.setSafeClickListener(stvDelete, new FavoritesClickAction(this, 2));

        BaseQuickAdapter listener = adapter;
        // The adapter is assigned in initView; if it is still null, no item listener is attached
        // and item taps do nothing.
        if (listener != null) {
            listener.setOnItemClickListener(new DispatchingCallback(this, 21));
        }
    }

}
