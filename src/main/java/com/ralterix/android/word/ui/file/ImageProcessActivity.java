/*
 * Shows images in a swipeable pager and routes the screen's buttons to listener objects that act
 * on this activity and its ImageProcessViewModel. createContentView must run first, because
 * initView, setListener and the page callback all read the binding it creates. initView picks one
 * of two layouts from the scan_type_key intent extra, setListener attaches the clicks and the page
 * counter, and initObservers starts two lifecycle-scoped coroutines. The selectedImages list feeds
 * both the page counter and onBack, which asks for confirmation only while the list has entries.
 * processImage shows a reusable loading dialog while the view model handles an image, and
 * onDestroy dismisses that dialog.
 */
package com.ralterix.android.word.ui.file;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.ralterix.android.word.databinding.ActivityImageProcessBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.ui.adapter.ViewPagerFragmentAdapter;
import com.ralterix.android.word.viewmodel.ImageProcessViewModel;
import com.whxm.officewords.R;

import org.greenrobot.eventbus.EventBus;
import fileutil.FileUtils;
import app.dialog.DialogUtils;
import app.dispatch.SwitchDispatcher;
import events.CameraCacheEvent;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import listener.ImageProcessBindingListener;
import listener.ImageProcessClickListener;
import listener.ImageProcessDiscardListener;
import listener.ImageProcessLoadCoroutine;
import listener.ImageProcessObserveCoroutine;
import loading.LazyInitializer;
import app.dialogs.LoadingImportDialog;
import java.util.Collections;
import ads.load.EventTracker;
import app.util.CommonUtils;
import app.util.CoroutineBuilders;
import app.util.MiscUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ImageProcessActivity extends BaseActivity {
    public ActivityImageProcessBinding binding;
    public ViewPagerFragmentAdapter pagerAdapter;
    /**
     * Zero-based index of the page last selected in the pager, updated by the page-change callback
     * registered in setListener.
     */
    public int currentPage;
    /**
     * Read from the scan_type_key extra in initView and 0 when the extra is absent; only the value
     * 1 selects the text-recognition layout.
     */
    public int scanType;
    public int extraFlag;
    public LoadingImportDialog loadingDialog;

    /**
     * Created on the first getValue under a lock, so concurrent first reads share one instance.
     */
    public final Lazy viewModel = MiscUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 11));
    /**
     * Its size is the denominator of the page counter, and whether it is empty decides whether
     * onBack asks before leaving.
     */
    public final ArrayList selectedImages = new ArrayList();
    public final Lazy secondaryLazy = MiscUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 12));

    public final ImageProcessViewModel getViewModel() {
        return (ImageProcessViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // Clearing the field drops the reference to the dialog once the activity is gone.
        this.loadingDialog = null;
    }

    @Override
    public final boolean useEventBus() {
        return false;
    }

    @Override
    public final View createContentView() {
        this.binding = ActivityImageProcessBinding.inflate(this.getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public final void initObservers() {
        // Both coroutines run in the activity's lifecycle scope, so they are cancelled when the
        // activity is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ImageProcessLoadCoroutine(this, null), 3);
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ImageProcessObserveCoroutine(this, null), 3);
    }

    @Override
    public final void initView() {
        super.initView();
        initTopBar();
        ImageProcessViewModel model = this.getViewModel();
        String dirPath = FileUtils.getImageDir(this);
        model.dirPath = dirPath;
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Lifecycle lifecycle = this.getLifecycle();
        // The adapter starts with an empty fragment list, so the pager shows no pages until the
        // adapter's contents change.
        java.util.List<androidx.fragment.app.Fragment> state = Collections.emptyList();
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(supportFragmentManager, lifecycle, state);
        this.pagerAdapter = adapter;
        this.binding.imageViewPager.setAdapter(adapter);
        this.scanType = this.getIntent().getIntExtra("scan_type_key", 0);
        // A value of 1 hides the pager counter, delete, camera and confirm controls and shows the
        // recognition view; any other value does the reverse. Each branch sets every one of these
        // views, so the result does not depend on the layout's defaults.
        if (this.scanType == 1) {
            // findViewById returns null when the id is missing from the inflated layout, which is
            // why the result is checked.
            TextView titleView = (TextView) this.binding.getRoot().findViewById(R.id.tv_title);
            if (titleView != null) {
                titleView.setText("提取文字");
            }

            this.binding.clPager.setVisibility(View.GONE);
            this.binding.tvDelete.setVisibility(View.GONE);
            this.binding.tvCamera.setVisibility(View.GONE);

            View recognitionView = this.binding.getRoot().findViewById(R.id.sll_text_recognition);
            if (recognitionView != null) {
                recognitionView.setVisibility(View.VISIBLE);
            }

            this.binding.tvConfirm.setVisibility(View.GONE);
        } else {
            TextView titleView = (TextView) this.binding.getRoot().findViewById(R.id.tv_title);
            if (titleView != null) {
                titleView.setText("图片处理");
            }

            this.binding.clPager.setVisibility(View.VISIBLE);
            this.binding.tvDelete.setVisibility(View.VISIBLE);
            this.binding.tvCamera.setVisibility(View.VISIBLE);

            View recognitionView = this.binding.getRoot().findViewById(R.id.sll_text_recognition);
            if (recognitionView != null) {
                recognitionView.setVisibility(View.GONE);
            }

            this.binding.tvConfirm.setVisibility(View.VISIBLE);
        }

        EventTracker.track(14, this, null);
    }

    @Override
    public final void setListener() {
        ActivityImageProcessBinding views = this.binding;

        CommonUtils.setSafeClickListener(views.ivBack, new ImageProcessClickListener(this, 2));

        CommonUtils.setSafeClickListener(views.tvCamera, new ImageProcessClickListener(this, 3));

        CommonUtils.setSafeClickListener(views.tvDelete, new ImageProcessClickListener(this, 5));

        // The clipper button and both arrow buttons get a listener that is given the binding as
        // well as the activity.
        CommonUtils.setSafeClickListener(views.tvClipper, new ImageProcessBindingListener(this, views, 0));

        CommonUtils.setSafeClickListener(views.tvRotate, new ImageProcessClickListener(this, 6));

        CommonUtils.setSafeClickListener(views.tvConfirm, new ImageProcessClickListener(this, 7));

        CommonUtils.setSafeClickListener(views.ivArrowLeft, new ImageProcessBindingListener(this, views, 1));

        CommonUtils.setSafeClickListener(views.ivArrowRight, new ImageProcessBindingListener(this, views, 2));

        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ImageProcessActivity activity = ImageProcessActivity.this;
                activity.currentPage = position;
                ActivityImageProcessBinding current = activity.binding;
                // Shows a one-based counter over the number of selected images: position 0 with
                // three images gives "1/3".
                String pageText = activity.currentPage + 1 + "/" + activity.selectedImages.size();
                current.tvPager.setText(pageText);
            }
        };
        views.imageViewPager.registerOnPageChangeCallback(pageChangeCallback);

        // The listener is attached only if the recognition view exists in the layout, matching the
        // null checks in initView.
        View recognitionView = this.binding.getRoot().findViewById(R.id.sll_text_recognition);
        if (recognitionView != null) {
            CommonUtils.setSafeClickListener(recognitionView, new ImageProcessClickListener(this, 1));
        }
    }

    /**
     * Creates the loading dialog on first use and reuses it after that, shows it, and then passes
     * the path to the view model's handleImage. The callback and the activity are wrapped in a
     * SwitchDispatcher. This method never dismisses the dialog.
     */
    public static final void processImage(ImageProcessActivity activity, String path, Function1 callback) {
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingImportDialog(activity, null);
        }

        LoadingImportDialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }

        ImageProcessViewModel.handleImage(activity.getViewModel(), activity, path, new SwitchDispatcher(9, callback, activity));
    }

    /**
     * Leaves through the base onBack and skips this class's override, so no confirmation dialog
     * appears and no CameraCacheEvent is posted.
     */
    public static final void backDirectly(ImageProcessActivity activity) {
        activity.superOnBack();
    }

    @Override
    public final void onBack() {
        // With images selected, backing out needs confirmation. With none, a CameraCacheEvent is
        // posted before leaving.
        if (!this.selectedImages.isEmpty()) {
            // Nothing else happens on this path; whether the screen closes is up to the dialog's
            // listener.
            DialogUtils.showConfirmDialog(this, "提示", "您将丢弃此图，是否继续？", new ImageProcessDiscardListener(this, 0), 984);
        } else {
            EventBus.getDefault().post(new CameraCacheEvent(false, true, 1));
            super.onBack();
        }
    }

    private void superOnBack() {
        super.onBack();
    }
}
