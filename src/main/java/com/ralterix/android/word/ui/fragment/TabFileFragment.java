/*
 * Shows a file list in a one-column grid and reloads it through TransferFileViewModel when the tab
 * becomes visible or when an event-bus event asks for it. initViews builds the adapter and writes
 * a directory path onto the view model. bindListeners then wires the header buttons and list
 * clicks to handler objects that hold this fragment, so it must run after initViews or it throws
 * on the missing adapter. refreshOnVisible is the permission gate: with storage access it reloads
 * and may open the PDF import screen once; without it, it empties the list and hides the import
 * entry. Two coroutine collectors, launched from initAd and observeData in the fragment's own
 * lifecycle scope, follow the rest of the data.
 */
package com.ralterix.android.word.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.word.databinding.FragmentTabFileBinding;
import com.ralterix.android.word.ui.BaseFragment;
import com.ralterix.android.word.ui.adapter.BaseQuickAdAdapter;
import com.ralterix.android.word.ui.adapter.AdSpanSizeLookup;
import com.ralterix.android.word.ui.adapter.AdRangeScrollListener;
import com.ralterix.android.word.ui.adapter.TabFileAdapter;
import com.ralterix.android.word.ui.file.ImportPdfActivity;
import com.ralterix.android.word.viewmodel.TransferFileViewModel;
import com.whxm.officewords.R;

import app.dialogs.FragmentSupplier;
import app.dialogs.FragmentViewModelLazy;

import app.util.CommonUtils;
import app.util.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import app.util.MiscUtils;

import fileutil.FileUtils;

import com.gyf.immersionbar.ImmersionBar;

import app.fragment.handlers.FileImportAction;
import app.fragment.handlers.FileListClickHandler;
import app.fragment.handlers.TabFileClickAction;
import app.fragment.handlers.TabFileResumedCollector;
import app.fragment.handlers.TabFileStartedCollector;

import app.dialog.PermissionChecker;

import app.event.CollectionEvent;
import app.event.TabRefreshEvent;

import org.greenrobot.eventbus.Subscribe;

import ads.load.EventTracker;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.util.Collections;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 文档
 */
public final class TabFileFragment extends BaseFragment<FragmentTabFileBinding> {
    public static final int DEFAULT_STATE = 0;

    /**
     * When true, the next refreshOnVisible that finds storage access granted opens
     * ImportPdfActivity once and resets this to false; a pass without storage access leaves it set
     * for a later pass.
     */
    public boolean pendingImport;
    /**
     * Created in initViews; every later reader checks it and throws an
     * UninitializedPropertyAccessException naming mAdapter if initViews has not run yet.
     */
    public TabFileAdapter adapter;
    /**
     * Resolved on first getViewModel() call with LazyThreadSafetyMode.NONE, unlike the SYNCHRONIZED mode
     * TabHomeFragment uses.
     */
    public final Lazy viewModelLazy;
    /**
     * Reset to false at the end of every refreshOnVisible pass, on both the granted and the denied
     * branch.
     */
    public boolean reloading;

    public TabFileFragment() {
        final FragmentSupplier f = new FragmentSupplier(this, 2);
        // Only the lazy holder is built here, so constructing the fragment does not look up the
        // view model.
        this.viewModelLazy = MiscUtils.createLazyByMode(LazyThreadSafetyMode.NONE, new FragmentViewModelLazy(this, f, null, 2));
    }

    /**
     * Inflates without a parent (the group argument is not used) and checks each required child in
     * a fixed order. id is set to the view being checked, so the exception names the first one
     * missing; for example, a layout without fl_ad passes the first check, fails the second, and
     * the message carries fl_ad's resource name. Only the root, ivEdit, ivImport and recyclerView
     * are kept in the binding; btn_tab_file_top, fl_ad, sll_import and top_line are only required
     * here and are looked up again with findViewById later.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tab_file, null, false);
        int id = R.id.btn_tab_file_top;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.btn_tab_file_top) != null) {
            id = R.id.fl_ad;
            if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_ad) != null) {
                id = R.id.iv_edit;
                TextView ivEdit = (TextView) ViewBindings.findChildViewById(view, R.id.iv_edit);
                if (ivEdit != null) {
                    id = R.id.iv_import;
                    ImageView ivImport = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_import);
                    if (ivImport != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            id = R.id.sll_import;
                            if ((ShapeLinearLayout) ViewBindings.findChildViewById(view, R.id.sll_import) != null) {
                                id = R.id.top_line;
                                if (ViewBindings.findChildViewById(view, R.id.top_line) != null) {
                                    return new FragmentTabFileBinding((ConstraintLayout) view, ivEdit, ivImport, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates the adapter, attaches it to the list and records the directory path on the view
     * model; bindListeners and refreshOnVisible both depend on the adapter stored here.
     */
    @Override
    public final void initViews() {
        final FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        final TabFileAdapter adapter = new TabFileAdapter(activity);
        this.adapter = adapter;
        final FragmentTabFileBinding bind = (FragmentTabFileBinding) this.viewBinding;
        Intrinsics.checkNotNull(bind);
        final RecyclerView recyclerView = bind.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            final Context context = adapter.getContext();
            // Span count 1 gives one item per row; the span-size lookup and the scroll listener
            // receive the same adapter instance that backs the list.
            final GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            layoutManager.setSpanSizeLookup(new AdSpanSizeLookup(adapter));
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new AdRangeScrollListener(adapter, recyclerView));
        }
        // Read back from the field assigned a few lines above, so it cannot be null at this point.
        final TabFileAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Registers the iv_more view inside each row as a child-click target for the child click
        // listener set in bindListeners.
        currentAdapter.addChildClickViewIds(R.id.iv_more);
        TransferFileViewModel viewModel = this.getViewModel();
        final Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The path comes from FileUtils for this context and is written to the view model each
        // time initViews runs, replacing any earlier value.
        final String dirPath = FileUtils.getDirPath(context);
        Intrinsics.checkNotNullParameter(dirPath, "dirPath");
        viewModel.dirPath = dirPath;
    }

    /**
     * Shows a banner in fl_ad only when that view is found, then starts TabFileStartedCollector in
     * the fragment's lifecycle scope rather than the view's, so that coroutine lasts as long as
     * the fragment, not one view instance.
     */
    @Override
    public final void initAd() {
        FragmentTabFileBinding bind = (FragmentTabFileBinding) this.viewBinding;
        Intrinsics.checkNotNull(bind);
        ConstraintLayout rootView = bind.root;
        final FrameLayout frameLayout = rootView.findViewById(R.id.fl_ad);
        if (frameLayout != null) {
            final FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            EventTracker.showBanner(activity, frameLayout);
        }

        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        final TabFileStartedCollector collector = new TabFileStartedCollector(this, null);
        CoroutineBuilders.launch(scope, null, null, collector, 3);
    }

    /**
     * Launches TabFileResumedCollector in the same fragment-level scope as the collector started
     * by initAd; each call launches a new coroutine.
     */
    @Override
    public final void observeData() {
        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        final TabFileResumedCollector collector = new TabFileResumedCollector(this, null);
        CoroutineBuilders.launch(scope, null, null, collector, 3);
    }

    /**
     * Hides fl_ad and then removes every child, including the banner added by initAd. checkNotNull
     * throws a NullPointerException if fl_ad is absent, but inflateBinding already refuses a
     * layout without it.
     */
    @Override
    public final void destroyAd() {
        FragmentTabFileBinding bind = (FragmentTabFileBinding) this.viewBinding;
        Intrinsics.checkNotNull(bind);
        ConstraintLayout rootView = bind.root;
        final FrameLayout frameLayout = rootView.findViewById(R.id.fl_ad);
        Intrinsics.checkNotNull(frameLayout);
        CommonUtils.setGone(frameLayout);
        frameLayout.removeAllViews();
    }

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread; only type 0 triggers a reload, and every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCollectionEventEvent(CollectionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getType() == 0) {
            this.getViewModel().loadFiles();
        }
    }

    /**
     * A document was moved into or out of the favourites (FragmentRefreshAction posts position 1,
     * this tab): the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTabRefreshEvent(TabRefreshEvent event) {
        // Events for any other position are ignored.
        if (event.getPosition() == 1) {
            this.getViewModel().loadFiles();
        }
    }

    /**
     * Reapplies the status bar on every resume: titleBar(top_line) offsets that view below the
     * status bar, dark icons are requested, and none of it takes effect until init() is called
     * last.
     */
    @Override
    public final void onResume() {
        super.onResume();
        final ImmersionBar helper = ImmersionBar.with(this);
        helper.titleBar(R.id.top_line);
        helper.statusBarDarkFont(true);
        helper.init();
    }

    /**
     * Checks storage permission on each call. The granted branch reloads the list and then handles
     * a pending import; the denied branch empties the list. Both end by clearing reloading.
     */
    @Override
    public final void refreshOnVisible() {
        final Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        if (PermissionChecker.isStorageGranted(context)) {
            this.getViewModel().loadFiles();
            if (this.pendingImport) {
                // The activity starts before the flag is cleared. With pendingImport true and
                // access granted, one call opens ImportPdfActivity, and the next call, now seeing
                // false, only reloads.
                this.startActivity(new Intent(this.getActivity(), ImportPdfActivity.class));
                this.pendingImport = false;
            }
        } else {
            // Without storage access, the list is replaced by an empty list and the
            // sll_import entry is hidden (8 is View.GONE).
            final TabFileAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            BaseQuickAdAdapter.submitItems(adapter, Collections.emptyList());
            final FragmentTabFileBinding bind = (FragmentTabFileBinding) this.viewBinding;
            Intrinsics.checkNotNull(bind);
            ConstraintLayout rootView = bind.root;
            final View sllImport = rootView.findViewById(R.id.sll_import);
            if (sllImport != null) {
                sllImport.setVisibility(8);
            }
        }
        this.reloading = false;
    }

    /**
     * Wires the header views to TabFileClickAction instances told apart by codes 0, 1, 3 and 4,
     * gives the adapter a FileImportAction, and routes row and child clicks to separate
     * FileListClickHandler instances. It reads this.adapter, so initViews must have run first.
     */
    @Override
    public final void bindListeners() {
        FragmentTabFileBinding bind = (FragmentTabFileBinding) this.viewBinding;
        Intrinsics.checkNotNull(bind);
        final TextView ivEdit = bind.ivEdit;
        Intrinsics.checkNotNullExpressionValue(ivEdit, "ivEdit");
        final TabFileClickAction editAction = new TabFileClickAction(this, 0);
        CommonUtils.setSafeClickListener(ivEdit, editAction);
        final ImageView ivImport = bind.ivImport;
        Intrinsics.checkNotNullExpressionValue(ivImport, "ivImport");
        final TabFileClickAction importAction = new TabFileClickAction(this, 1);
        CommonUtils.setSafeClickListener(ivImport, importAction);
        final TabFileAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Stored in the adapter's clickAction field rather than registered as a click listener.
        final FileImportAction importListener = new FileImportAction(this, 1);
        adapter.clickAction = importListener;
        final View root = bind.root;
        // sll_import and btn_tab_file_top are not in the binding, so they are found on the root,
        // and each one is skipped if absent.
        final View sllImportLayout = root.findViewById(R.id.sll_import);
        if (sllImportLayout != null) {
            final TabFileClickAction sllImportAction = new TabFileClickAction(this, 3);
            CommonUtils.setSafeClickListener(sllImportLayout, sllImportAction);
        }
        final View btnTop = root.findViewById(R.id.btn_tab_file_top);
        if (btnTop != null) {
            final TabFileClickAction topAction = new TabFileClickAction(this, 4);
            CommonUtils.setSafeClickListener(btnTop, topAction);
        }
        final TabFileAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        final FileListClickHandler itemClick = new FileListClickHandler(this);
        adapter2.setOnItemClickListener(itemClick);
        // A second, separate instance handles child clicks, which come from the iv_more id
        // registered in initViews.
        final FileListClickHandler childClick = new FileListClickHandler(this);
        adapter2.setOnItemChildClickListener(childClick);
    }

    /**
     * The first call resolves the view model through viewModelLazy; later calls return that same
     * instance.
     */
    public final TransferFileViewModel getViewModel() {
        return (TransferFileViewModel) this.viewModelLazy.getValue();
    }
}
