/*
 * Browses local storage with a horizontal breadcrumb list and a vertical explorer list, both
 * backed by a StorageExplorerViewModel that is resolved lazily. initViews creates both adapters,
 * seeds the breadcrumb with a single root label and wires the back button; bindListeners then
 * attaches item clicks, so it needs initViews first. Each time the tab becomes visible,
 * refreshOnVisible either marks the view model as loading and bumps its counter, or, without
 * storage access, resets the breadcrumb and swaps the list for the empty view. Two collectors
 * launched from observeData in the fragment's lifecycle scope follow the view model.
 */
package com.ralterix.android.word.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.word.databinding.FragmentTabLocalBinding;
import com.ralterix.android.word.ui.BaseFragment;
import com.ralterix.android.word.ui.adapter.StorageBreadCrumbsAdapter;
import com.ralterix.android.word.ui.adapter.StorageExplorerAdapter;
import com.ralterix.android.word.viewmodel.StorageExplorerViewModel;
import com.ralterix.android.word.views.StatusBarView;
import com.whxm.officewords.R;

import app.dialogs.FragmentSupplier;
import app.dialogs.FragmentViewModelLazy;

import app.util.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import app.util.MiscUtils;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

import app.fragment.handlers.InitialStateFactory;
import app.fragment.handlers.TabLocalClickListener;
import app.fragment.handlers.TabLocalLifecycleCollector;
import app.fragment.handlers.TabLocalStartCollector;

import app.ui.handlers.DispatchLambda;

import app.dialog.PermissionChecker;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * 本地存储
 */
public final class TabLocalFragment extends BaseFragment<FragmentTabLocalBinding> {
    public static final int DEFAULT_STATE = 0;

    public final Lazy viewModelLazy;
    /**
     * Set in initViews; initViews itself, refreshOnVisible and bindListeners throw an
     * UninitializedPropertyAccessException naming this field if it is null when they read it.
     */
    public StorageBreadCrumbsAdapter vStorageBreadCrumbsAdapter;
    /**
     * Set in initViews; bindListeners throws an UninitializedPropertyAccessException naming this
     * field if it is still null.
     */
    public StorageExplorerAdapter vStorageExplorerAdapter;
    /**
     * Cleared at the end of every refreshOnVisible pass, on either branch.
     */
    public boolean refreshing;

    public TabLocalFragment() {
        final InitialStateFactory f = InitialStateFactory.INSTANCE;
        final FragmentSupplier f2 = new FragmentSupplier(this, 3);
        // Unlike the file tab, InitialStateFactory.INSTANCE is passed as a third argument to the
        // view-model lazy. Resolution still uses LazyThreadSafetyMode.NONE, so concurrent first
        // calls from several threads are not guarded.
        this.viewModelLazy = MiscUtils.createLazyByMode(LazyThreadSafetyMode.NONE, new FragmentViewModelLazy(this, f2, f, 3));
    }

    /**
     * Static accessor for code that holds the fragment; it throws a NullPointerException whenever
     * viewBinding is null.
     */
    public static final FragmentTabLocalBinding getBinding(TabLocalFragment fragment) {
        final ViewBinding bind = fragment.viewBinding;
        Intrinsics.checkNotNull(bind);
        return (FragmentTabLocalBinding) bind;
    }

    /**
     * Seven children are checked in order, and the exception names the first missing one. The root
     * must be a ConstraintLayout, and only bread_crumbs, ll_empty and recycler_view are kept
     * besides it.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tab_local, null, false);
        int id = R.id.bread_crumbs;
        RecyclerView breadCrumbs = (RecyclerView) ViewBindings.findChildViewById(view, R.id.bread_crumbs);
        if (breadCrumbs != null) {
            id = R.id.iv_back;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_back) != null) {
                id = R.id.layout_top_bar;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_top_bar) != null) {
                    id = R.id.ll_empty;
                    LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_empty);
                    if (llEmpty != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            id = R.id.top_bar;
                            if ((StatusBarView) ViewBindings.findChildViewById(view, R.id.top_bar) != null) {
                                id = R.id.tv_title;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                    return new FragmentTabLocalBinding((ConstraintLayout) view, breadCrumbs, llEmpty, recyclerView);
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

    @Override
    public final void initViews() {
        final FragmentTabLocalBinding bind = (FragmentTabLocalBinding) this.viewBinding;
        Intrinsics.checkNotNull(bind);
        final FragmentTabLocalBinding it = bind;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so breadcrumbs sit in one row; the
        // explorer list below uses the default vertical manager.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 0, false);
        final RecyclerView breadCrumbsView = it.breadCrumbs;
        breadCrumbsView.setLayoutManager(layoutManager);
        this.vStorageBreadCrumbsAdapter = new StorageBreadCrumbsAdapter();
        breadCrumbsView.setAdapter(this.vStorageBreadCrumbsAdapter);
        final StorageBreadCrumbsAdapter adapter = this.vStorageBreadCrumbsAdapter;
        if (adapter != null) {
            // The breadcrumb starts with one fixed root label, the same label refreshOnVisible
            // restores when storage access is missing.
            adapter.setNewInstance(CollectionsKt.mutableListOf(new String[]{"\u5185\u90e8\u5b58\u50a8\u8bbe\u5907"}));
            final LinearLayoutManager layoutManager2 = new LinearLayoutManager(this.requireContext());
            final RecyclerView recyclerView = it.recyclerView;
            recyclerView.setLayoutManager(layoutManager2);
            this.vStorageExplorerAdapter = new StorageExplorerAdapter();
            recyclerView.setAdapter(this.vStorageExplorerAdapter);
            final ConstraintLayout rootView = it.root;
            final View ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack != null) {
                // iv_back is not kept in the binding, so it is found on the root and skipped if
                // absent; its click goes to DispatchLambda code 15.
                final DispatchLambda backClick = new DispatchLambda(this, 15);
                CommonUtils.setSafeClickListener(ivBack, backClick);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vStorageBreadCrumbsAdapter");
            throw null;
        }
    }

    @Override
    public final void initAd() {
        // do not load ad
    }

    /**
     * Launches TabLocalStartCollector and then TabLocalLifecycleCollector as two separate
     * coroutines in the fragment's lifecycle scope.
     */
    @Override
    public final void observeData() {
        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        final TabLocalStartCollector collector = new TabLocalStartCollector(this, null);
        CoroutineBuilders.launch(scope, null, null, collector, 3);
        final LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(this);
        final TabLocalLifecycleCollector collector3 = new TabLocalLifecycleCollector(this, null);
        CoroutineBuilders.launch(scope2, null, null, collector3, 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final ImmersionBar helper = ImmersionBar.with(this);
        helper.statusBarDarkFont(true);
        helper.init();
    }

    @Override
    public final void refreshOnVisible() {
        final Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        if (PermissionChecker.isStorageGranted(context)) {
            // loading is set to true before the counter is changed.
            this.getViewModel().loading.setValue(Boolean.TRUE);
            final StorageExplorerViewModel viewModel = this.getViewModel();
            MutableStateFlow counter;
            Object value;
            // Lock-free increment: read the counter, then compareAndSet it to value + 1, retrying
            // if another writer changed it in between. Example: 4 becomes 5; if it had already
            // moved to 5, the CAS fails, 5 is re-read and 6 is written. A StateFlow ignores
            // assignments equal to its current value, so incrementing always yields a new value.
            // At Integer.MAX_VALUE it wraps to Integer.MIN_VALUE, which still differs.
            do {
                counter = viewModel.counter;
                value = counter.getValue();
            } while (!counter.compareAndSet(value, ((Number) value).intValue() + 1));
        } else {
            final StorageBreadCrumbsAdapter breadCrumbsAdapter = this.vStorageBreadCrumbsAdapter;
            if (breadCrumbsAdapter != null) {
                final List items = new ArrayList();
                items.add("\u5185\u90e8\u5b58\u50a8\u8bbe\u5907");
                breadCrumbsAdapter.setNewInstance(items);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vStorageBreadCrumbsAdapter");
                throw null;
            }
            final FragmentTabLocalBinding bind = (FragmentTabLocalBinding) this.viewBinding;
            Intrinsics.checkNotNull(bind);
            final RecyclerView recyclerView = bind.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            // Without access the list is hidden (8 is View.GONE) and ll_empty is shown (0 is
            // View.VISIBLE); the explorer adapter's items are left as they were.
            recyclerView.setVisibility(8);
            final FragmentTabLocalBinding bind2 = (FragmentTabLocalBinding) this.viewBinding;
            Intrinsics.checkNotNull(bind2);
            final LinearLayout llEmpty = bind2.llEmpty;
            Intrinsics.checkNotNullExpressionValue(llEmpty, "llEmpty");
            llEmpty.setVisibility(0);
        }
        this.refreshing = false;
    }

    /**
     * Rows of the explorer list use TabLocalClickListener code 0 and breadcrumb items use code 1;
     * both adapters come from initViews, and a missing one throws naming its field.
     */
    @Override
    public final void bindListeners() {
        final StorageExplorerAdapter explorerAdapter = this.vStorageExplorerAdapter;
        if (explorerAdapter != null) {
            final TabLocalClickListener itemClick = new TabLocalClickListener(this, 0);
            explorerAdapter.setOnItemClickListener(itemClick);
            final StorageBreadCrumbsAdapter breadCrumbsAdapter = this.vStorageBreadCrumbsAdapter;
            if (breadCrumbsAdapter != null) {
                final TabLocalClickListener breadClick = new TabLocalClickListener(this, 1);
                breadCrumbsAdapter.setOnItemClickListener(breadClick);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vStorageBreadCrumbsAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vStorageExplorerAdapter");
            throw null;
        }
    }

    /**
     * The first call creates the view model through viewModelLazy; later calls return the same
     * instance.
     */
    public final StorageExplorerViewModel getViewModel() {
        return (StorageExplorerViewModel) this.viewModelLazy.getValue();
    }
}
