/*
 * Lists memos in a RecyclerView backed by MemoAdapter, fed by the memos LiveData of a lazily
 * created MemoViewModel. inflateRootView stores the binding. initContentView wires the back button
 * and creates the adapter. initClickListeners then observes memos, registers the edit and delete
 * child views and wires the add button. loadMemoList fetches, sorts and publishes the list, and
 * each RefreshMemoEvent delivered on the event bus runs it again. initContentView must run before
 * initClickListeners, or the adapter wiring there is silently skipped.
 */
package com.ralterix.android.word.ui.tools;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.dispatch.DispatchingCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.word.databinding.ActivityMemoBinding;
import com.ralterix.android.word.event.RefreshMemoEvent;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.MemoAdapter;
import com.ralterix.android.word.viewmodel.MemoViewModel;
import com.ralterix.android.word.views.StatusBarView;
import com.whxm.officewords.R;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.MiscUtils;

import sorting.MemoComparator;

import app.ui.ViewModelInitializer;

import java.util.ArrayList;
import java.util.Collection;

import com.gyf.immersionbar.ImmersionBar;

import observers.ObserverWrapper;

import org.greenrobot.eventbus.ThreadMode;

import ads.load.EventTracker;

import kotlin.Lazy;

import listeners.ActivityClickListener;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.Subscribe;

import kotlin.LazyThreadSafetyMode;

public final class MemoActivity extends BaseActivity {
    public static final int STABILITY = 0;
    /**
     * Set in initContentView and null before that; initClickListeners tolerates null by skipping
     * the adapter steps.
     */
    public MemoAdapter adapter;
    /**
     * Set only by inflateRootView; initContentView and initClickListeners throw while it is null.
     */
    public ActivityMemoBinding dataBinding;
    /**
     * Created on the first getValue call with LazyThreadSafetyMode.NONE, which does no
     * synchronization, so it must be touched from one thread only; the main-thread subscriber
     * below keeps to that.
     */
    public final Lazy viewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 7));

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final View inflateRootView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_memo, null, false);
        // i tracks the ID being looked up, so the failure names the first missing view.
        // layout_top_bar and status_bar_view must exist even though the binding does not keep
        // them.
        int i = R.id.iv_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
        if (appCompatImageView != null) {
            i = R.id.layout_top_bar;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layout_top_bar);
            if (relativeLayout != null) {
                i = R.id.rcv_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcv_list);
                if (recyclerView != null) {
                    i = R.id.sll_add;
                    ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, R.id.sll_add);
                    if (shapeLinearLayout != null) {
                        i = R.id.status_bar_view;
                        StatusBarView statusBarView = (StatusBarView) ViewBindings.findChildViewById(inflate, R.id.status_bar_view);
                        if (statusBarView != null) {
                            i = R.id.tv_empty_data;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_empty_data);
                            if (appCompatTextView != null) {
                                i = R.id.tv_number;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_number);
                                if (appCompatTextView2 != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    this.dataBinding = new ActivityMemoBinding((ConstraintLayout) inflate, appCompatImageView, recyclerView, shapeLinearLayout, appCompatTextView, appCompatTextView2);
                                    Intrinsics.checkNotNullExpressionValue(inflate, "getRoot(...)");
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final boolean useSwipeBack() {
        return false;
    }

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final void initImmersionBar() {
        ImmersionBar create = ImmersionBar.with(this);
        // Requests dark status-bar icons and text; init applies them.
        create.statusBarDarkFont(true);
        create.init();
    }

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final void initContentView() {
        super.initContentView();
        ActivityMemoBinding activityMemoBinding = this.dataBinding;
        if (activityMemoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        AppCompatImageView appCompatImageView = activityMemoBinding.ivBack;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivBack");
        CommonUtils.setSafeClickListener(appCompatImageView, new ActivityClickListener(this, 0));
        RecyclerView recyclerView = activityMemoBinding.rcvList;
        // A LinearLayoutManager with default settings lays the rows out as a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MemoAdapter memoAdapter = new MemoAdapter();
        // Kept in the field so initClickListeners can attach child-click handling later.
        this.adapter = memoAdapter;
        recyclerView.setAdapter(memoAdapter);
        EventTracker.logEvent(14, this, null);
    }

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final void initClickListeners() {
        ((MemoViewModel) this.viewModel.getValue()).memos.observe(this, new ObserverWrapper(1, new ActivityClickListener(this, 1)));
        MemoAdapter memoAdapter = this.adapter;
        if (memoAdapter != null) {
            // The edit and delete view IDs inside each row are registered before the child-click
            // callback is set.
            memoAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_delete);
        }
        MemoAdapter memoAdapter2 = this.adapter;
        if (memoAdapter2 != null) {
            memoAdapter2.setOnItemChildClickListener(new DispatchingCallback(this, 26));
        }
        ActivityMemoBinding activityMemoBinding = this.dataBinding;
        // Unlike the adapter checks above, a missing binding throws here rather than being
        // skipped.
        if (activityMemoBinding != null) {
            ShapeLinearLayout shapeLinearLayout = activityMemoBinding.sllAdd;
            Intrinsics.checkNotNullExpressionValue(shapeLinearLayout, "sllAdd");
            CommonUtils.setSafeClickListener(shapeLinearLayout, new ActivityClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which loadMemoList needs because
     * MutableLiveData.setValue must be called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshMemoList(RefreshMemoEvent refreshMemoEvent) {
        Intrinsics.checkNotNullParameter(refreshMemoEvent, "event");
        loadMemoList();
    }

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final void loadMemoList() {
        MemoViewModel memoViewModel = (MemoViewModel) this.viewModel.getValue();
        memoViewModel.getClass();
        // fetchMemos is static; the getClass call above only dereferences the view model.
        Collection fetchMemos = MemoViewModel.fetchMemos();
        MutableLiveData mutableLiveData = memoViewModel.memos;
        // Null and empty results both publish a new empty ArrayList, so observers never receive
        // null from this method.
        if (fetchMemos == null || fetchMemos.isEmpty()) {
            mutableLiveData.setValue(new ArrayList());
        } else {
            // sortedWith returns a new sorted list and leaves the fetched collection unchanged.
            // The sort is stable, so memos the comparator treats as equal keep their fetched
            // order.
            mutableLiveData.setValue(CollectionsKt.sortedWith(fetchMemos, new MemoComparator(9)));
        }
    }

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final boolean isImmersionEnabled() {
        return true;
    }
}
