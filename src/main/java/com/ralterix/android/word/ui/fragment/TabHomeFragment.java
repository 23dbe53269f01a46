/*
 * Drives the home tab: three entry cards pass codes 0, 1 and 2 to TabHomeClickHandler, a banner
 * fills fl_ad, and a collector is launched in the view's lifecycle scope. An action that needed a
 * permission is remembered in pendingAction. When the tab becomes visible again, refreshOnVisible
 * retries that one action if its permission is now granted, then forgets it. openCamera and
 * showImportDialog are reachable from that retry, and the camera opens only while cameraQuota is
 * above zero; otherwise an upgrade dialog is shown.
 */
package com.ralterix.android.word.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.ralterix.android.word.databinding.FragmentTabHomeBinding;
import com.ralterix.android.word.ui.BaseFragment;
import com.ralterix.android.word.ui.camera.CameraActivity;
import com.ralterix.android.word.ui.file.ImportPdfActivity;
import com.ralterix.android.word.viewmodel.UserInfoViewModel;
import com.whxm.officewords.R;

import app.dialogs.ViewModelSupplier;

import app.util.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import app.util.MiscUtils;
import app.util.CommonUtils;

import com.gyf.immersionbar.ImmersionBar;

import app.fragment.handlers.TabHomeAction;
import app.fragment.handlers.TabHomeClickHandler;
import app.fragment.handlers.TabHomeLifecycleCollector;

import app.dialog.AppConfig;
import app.dialog.DialogConfirmListener;
import app.dialog.DialogDismissListener;
import app.dialog.DialogUtils;
import app.dialog.PermissionChecker;

import ads.load.EventTracker;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

/**
 * 首页
 */
public final class TabHomeFragment extends BaseFragment<FragmentTabHomeBinding> {
    public static final int DEFAULT_STATE = 0;

    public final Lazy viewModelLazy;
    /**
     * Read only by openCamera: 0 or below shows the upgrade dialog, 1 or more opens
     * CameraActivity. As an int field it starts at 0, so the camera is gated until something
     * raises it.
     */
    public int cameraQuota;
    public final Lazy userViewModelLazy;
    /**
     * -1 means nothing is pending. refreshOnVisible acts on 1, 2 or 3 and resets this to -1 after
     * its switch, so an action whose permission is still missing is dropped rather than retried
     * later.
     */
    public int pendingAction = -1;

    /**
     * Both view models resolve lazily with LazyThreadSafetyMode.SYNCHRONIZED on first access.
     */
    public TabHomeFragment() {
        kotlin.LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.viewModelLazy = MiscUtils.createLazyByMode(mode, new ViewModelSupplier(this, 23));
        // Each Lazy resolves on its own; calling one getter does not resolve the other.
        this.userViewModelLazy = MiscUtils.createLazyByMode(mode, new ViewModelSupplier(this, 24));
    }

    /** The login gate of the camera entry (TabHomeClickHandler). */
    public final UserInfoViewModel getViewModel() {
        return (UserInfoViewModel) this.viewModelLazy.getValue();
    }

    /** Its user state gives the camera quota (TabHomeFlowCollector). */
    public final UserInfoViewModel getUserViewModel() {
        return (UserInfoViewModel) this.userViewModelLazy.getValue();
    }

    /**
     * Fourteen children are checked in order, and id names the first missing one in the exception.
     * The root must be a NestedScrollView, and only the three cards and fl_ad are kept; the iv_
     * and tv_ views are only required to exist.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tab_home, null, false);
        int id = R.id.cl_create_file;
        ShapeConstraintLayout clCreateFile = (ShapeConstraintLayout) ViewBindings.findChildViewById(view,
                R.id.cl_create_file);
        if (clCreateFile != null) {
            id = R.id.cl_import_file;
            ShapeConstraintLayout clImportFile = (ShapeConstraintLayout) ViewBindings.findChildViewById(view,
                    R.id.cl_import_file);
            if (clImportFile != null) {
                id = R.id.cl_word;
                ShapeConstraintLayout clWord = (ShapeConstraintLayout) ViewBindings.findChildViewById(view,
                        R.id.cl_word);
                if (clWord != null) {
                    id = R.id.fl_ad;
                    FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_ad);
                    if (flAd != null) {
                        id = R.id.iv_1;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_1) != null) {
                            id = R.id.iv_2;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_2) != null) {
                                id = R.id.iv_3;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_3) != null) {
                                    id = R.id.iv_top;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_top) != null) {
                                        id = R.id.tv_1;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_1) != null) {
                                            id = R.id.tv_11;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_11) != null) {
                                                id = R.id.tv_2;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_2) != null) {
                                                    id = R.id.tv_22;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_22)
                                                            != null) {
                                                        id = R.id.tv_3;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_3)
                                                                != null) {
                                                            id = R.id.tv_33;
                                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tv_33) != null) {
                                                                return new FragmentTabHomeBinding((NestedScrollView) view,
                                                                        clCreateFile, clImportFile, clWord, flAd);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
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
     * fl_ad comes from the binding, and inflateBinding already guarantees it exists, so the banner
     * is shown without the null check the file tab uses.
     */
    @Override
    public final void initAd() {
        final FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        final FragmentTabHomeBinding bind = (FragmentTabHomeBinding) this.viewBinding;
        Intrinsics.checkNotNull(bind);
        final FrameLayout flAd = bind.flAd;
        Intrinsics.checkNotNullExpressionValue(flAd, "flAd");
        EventTracker.showBanner(activity, flAd);
    }

    /**
     * Uses the view lifecycle owner's scope, so TabHomeLifecycleCollector is cancelled when the
     * view is destroyed; getViewLifecycleOwner throws if it is called while no view exists.
     */
    @Override
    public final void observeData() {
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
        final TabHomeLifecycleCollector collector = new TabHomeLifecycleCollector(this, null);
        CoroutineBuilders.launch(scope, null, null, collector, 3);
    }

    /**
     * Requests light status-bar icons on every resume, the opposite of the dark-font setting the
     * file and local tabs apply; no titleBar offset is set here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        final ImmersionBar helper = ImmersionBar.with(this);
        helper.statusBarDarkFont(false);
        helper.init();
    }

    @Override
    public final void refreshOnVisible() {
        // 权限返回后继续执行之前的操作
        switch (this.pendingAction) {
            case 1: { // 导入文件弹窗
                final Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Each case re-checks its own permission; if it is still denied, the action is
                // skipped here and then cleared below.
                if (PermissionChecker.isStorageGranted(context)) {
                    this.showImportDialog();
                }
                break;
            }
            case 2: { // 导入PDF
                final Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                if (PermissionChecker.isStorageGranted(context)) {
                    this.startActivity(new Intent(this.getActivity(), ImportPdfActivity.class));
                }
                break;
            }
            case 3: { // 相机
                final Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The camera case checks camera permission, not storage, and still goes through
                // the quota check in openCamera.
                if (PermissionChecker.isCameraGranted(context)) {
                    this.openCamera();
                }
                break;
            }
        }
        // Runs after every case, including values outside 1 to 3, so each pending action gets at
        // most one retry.
        this.pendingAction = -1;
    }

    /**
     * Each card gets its own TabHomeClickHandler, told apart by codes 0 to 2; bind2 is only an
     * alias of the checked binding.
     */
    @Override
    public final void bindListeners() {
        final FragmentTabHomeBinding bind = (FragmentTabHomeBinding) this.viewBinding;
        Intrinsics.checkNotNull(bind);
        final FragmentTabHomeBinding bind2 = bind;
        final View clCreateFile = bind2.clCreateFile;
        Intrinsics.checkNotNullExpressionValue(clCreateFile, "clCreateFile");
        final TabHomeClickHandler createAction = new TabHomeClickHandler(this, 0);
        CommonUtils.setSafeClickListener(clCreateFile, createAction);
        final ShapeConstraintLayout clImportFile = bind2.clImportFile;
        Intrinsics.checkNotNullExpressionValue(clImportFile, "clImportFile");
        final TabHomeClickHandler importAction = new TabHomeClickHandler(this, 1);
        CommonUtils.setSafeClickListener(clImportFile, importAction);
        final ShapeConstraintLayout clWord = bind2.clWord;
        Intrinsics.checkNotNullExpressionValue(clWord, "clWord");
        final TabHomeClickHandler wordAction = new TabHomeClickHandler(this, 2);
        CommonUtils.setSafeClickListener(clWord, wordAction);
        // When AppConfig.accountService equals "002", the create card is hidden (8 is View.GONE).
        // Its click listener stays attached, but a gone view receives no taps.
        if (Intrinsics.areEqual(AppConfig.accountService, "002")) {
            clCreateFile.setVisibility(8);
        }
    }

    /**
     * Example: with cameraQuota 0, the upgrade dialog appears with TabHomeAction code 0 as its
     * callback. With cameraQuota 3, CameraActivity starts and the method returns before the dialog
     * code runs. The quota is only read here, never changed.
     */
    public final void openCamera() {
        if (this.cameraQuota > 0) {
            this.startActivity(new Intent(this.getActivity(), CameraActivity.class));
            return;
        }
        final Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        final TabHomeAction action = new TabHomeAction(this, 0);
        DialogUtils.showUpgradeDialog(context, action);
    }

    /**
     * Builds a fresh bottom-style dialog and view on every call. tv_import runs TabHomeAction code
     * 3 through a DialogConfirmListener bound to this dialog, tv_cancel gets a
     * DialogDismissListener, and the back key or a tap outside also closes it.
     */
    public final void showImportDialog() {
        final Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        final TabHomeAction action = new TabHomeAction(this, 3);
        final Dialog dialog = new Dialog(context, R.style.bottom_pop_menu);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_import_file, (ViewGroup) null);
        final View tvImport = view.findViewById(R.id.tv_import);
        Intrinsics.checkNotNullExpressionValue(tvImport, "findViewById(...)");
        final DialogConfirmListener importListener = new DialogConfirmListener(action, dialog, 6);
        CommonUtils.setSafeClickListener(tvImport, importListener);
        final View tvCancel = view.findViewById(R.id.tv_cancel);
        Intrinsics.checkNotNullExpressionValue(tvCancel, "findViewById(...)");
        final DialogDismissListener dismissListener = new DialogDismissListener(dialog, 5);
        CommonUtils.setSafeClickListener(tvCancel, dismissListener);
        // The content view is set after both listeners are attached and before show(), so the
        // dialog appears fully wired.
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
