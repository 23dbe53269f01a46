/*
 * Runs the camera screen. It builds the view binding, restores the stored grid and flash settings,
 * and starts a CameraX preview through a lazily created helper. It then answers the callbacks of
 * the top menu, bottom menu, preview and camera. Each shot reaches onCaptured and is saved into
 * the album folder: single mode first clears the shots kept before it, while multiple mode keeps
 * adding to them. The done button reloads that cache behind a loading dialog, and EventBus events
 * switch the mode or clear the kept shots. The string captureMode is shared state that decides
 * both the saving behaviour and which mode tab is highlighted, and onDestroy unbinds the camera
 * and stops the executor that initView created.
 */
package com.ralterix.android.word.ui.camera;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.core.Camera;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.word.databinding.FragmentCaptureBinding;
import com.ralterix.android.word.event.CameraModeEvent;
import com.ralterix.android.word.ui.BaseFragment;
import com.ralterix.android.word.viewmodel.AlbumViewModel;
import com.ralterix.android.word.viewmodel.CameraViewModel;
import com.ralterix.android.word.views.AutoTranslateView;
import com.ralterix.android.word.views.GridView;
import com.whxm.officewords.R;

import album.ExposureCoroutine;
import album.LoadCacheCoroutine;
import app.album.SaveBitmapCoroutine;

import capture.BottomMenuInterface;
import capture.CaptureAction;
import capture.CaptureListener;
import capture.DebouncedClickListener;
import app.flash.FlashController;
import capture.FocusMenuInterface;
import capture.TopMenuInterface;
import capture.ViewStateCollector;

import app.dialogs.LoadingImportDialog;
import app.dialogs.ViewModelSupplier;

import app.dispatch.SwitchDispatcher;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

import events.CameraCacheEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.ThreadMode;

import prefs.FlashModeReader;
import prefs.GridSettingReader;
import app.prefs.CameraSettings;
import prefs.CameraSettingsStore;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import color.ColorUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.CoroutineBuilders;

/**
 * The fragment implements all four listener interfaces, and initView and bindListeners hand this
 * same object to the camera helper, top menu, bottom menu and focus preview.
 */
public final class CaptureFragment extends BaseFragment<FragmentCaptureBinding> implements CaptureListener, TopMenuInterface, BottomMenuInterface, FocusMenuInterface {
    /**
     * Read through getCameraHelper, which casts the value to FlashController; this helper owns the
     * camera, its provider, its executor and the exposure index.
     */
    public final Lazy cameraHelperLazy;
    public final Lazy ocrServiceLazy;
    /**
     * Read through getCameraSettings as a CameraSettings, then cast to CameraSettingsStore for the
     * grid and flash reads in initView.
     */
    public final Lazy cameraSettingsLazy;
    public final Lazy cameraViewModelLazy;
    /**
     * Created on first use in requestCapture and reused after that; onDestroy dismisses it and
     * sets it back to null.
     */
    public LoadingImportDialog loadingDialog;
    /**
     * Takes only the values "single" or "multiple" in the code shown; updateModeUi treats anything
     * other than "single" as multiple, and onCaptured clears earlier shots only for "single".
     */
    public String captureMode = "single";
    /**
     * Set to true when a drag on the exposure slider starts, and set back to false by setExposure
     * when the slider is released.
     */
    public boolean exposureAdjusting;
    /**
     * Cleared together with the bottom menu when a CameraCacheEvent reports that the cache was
     * cleared.
     */
    public final ArrayList cachedItems = new ArrayList();
    public int pendingCount;
    /**
     * Fixed at construction. The value 1 forces single mode, hides the mode switcher and picks the
     * other title; the value is also forwarded to AlbumActivity under "scan_type_key".
     */
    public final int mode;

    public static final int defaultValue = 0;

    /**
     * SYNCHRONIZED laziness means that the first getValue, from whatever thread calls it, builds
     * each helper exactly once; onCaptured runs on the camera executor and can reach the view
     * model from there.
     */
    public CaptureFragment(int mode) {
        this.mode = mode;
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.cameraHelperLazy = LazyKt.lazy(lazyMode, new ViewModelSupplier(this, 7));
        this.ocrServiceLazy = LazyKt.lazy(lazyMode, new ViewModelSupplier(this, 8));
        this.cameraSettingsLazy = LazyKt.lazy(lazyMode, new ViewModelSupplier(this, 9));
        this.cameraViewModelLazy = LazyKt.lazy(lazyMode, new ViewModelSupplier(this, 10));
    }

    /**
     * Static helper that takes the fragment explicitly. It shows one shared loading dialog and
     * then asks the view model to load the cache, handing it a SwitchDispatcher that carries the
     * caller's callback together with the fragment.
     */
    public static final void requestCapture(final CaptureFragment captureFragment, final CaptureAction callback) {
        // The dialog is built only once; later calls reuse it, until onDestroy sets the field to
        // null again.
        if (captureFragment.loadingDialog == null) {
            Context context = captureFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            captureFragment.loadingDialog = new LoadingImportDialog(context, null);
        }
        LoadingImportDialog dialog = captureFragment.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
        captureFragment.getCameraViewModel().loadCache(captureFragment.requireContext(), new SwitchDispatcher(3, callback, captureFragment));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_capture, viewGroup, false);
        // Before each lookup, missingId is set to that view's ID, so that if the lookup returns
        // null, the exception below names the first view that is absent.
        int missingId = R.id.bottom_menu;
        BottomMenuView bottomMenuView = (BottomMenuView) ViewBindings.findChildViewById(inflate, R.id.bottom_menu);
        if (bottomMenuView != null) {
            missingId = R.id.fl_sw_grid;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_sw_grid);
            if (frameLayout != null) {
                missingId = R.id.grid_view;
                GridView gridView = (GridView) ViewBindings.findChildViewById(inflate, R.id.grid_view);
                if (gridView != null) {
                    // iv_arrow, iv_flash, ll_grid, tab_view and both translate views must be
                    // present in the layout, but none of them is passed to the binding
                    // constructor.
                    missingId = R.id.iv_arrow;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_arrow);
                    if (imageView != null) {
                        missingId = R.id.iv_flash;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_flash);
                        if (imageView2 != null) {
                            missingId = R.id.ll_camera_mode;
                            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_camera_mode);
                            if (shapeLinearLayout != null) {
                                missingId = R.id.ll_grid;
                                ShapeLinearLayout shapeLinearLayout2 = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_grid);
                                if (shapeLinearLayout2 != null) {
                                    missingId = R.id.preview;
                                    FocusPreView focusPreView = (FocusPreView) ViewBindings.findChildViewById(inflate, R.id.preview);
                                    if (focusPreView != null) {
                                        missingId = R.id.rl_setting;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_setting);
                                        if (relativeLayout != null) {
                                            missingId = R.id.sw_cd_grid;
                                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.sw_cd_grid);
                                            if (switchCompat != null) {
                                                missingId = R.id.tab_view;
                                                MainTabView mainTabView = (MainTabView) ViewBindings.findChildViewById(inflate, R.id.tab_view);
                                                if (mainTabView != null) {
                                                    missingId = R.id.top_menu;
                                                    TopMenuView topMenuView = (TopMenuView) ViewBindings.findChildViewById(inflate, R.id.top_menu);
                                                    if (topMenuView != null) {
                                                        missingId = R.id.translate_bottom;
                                                        AutoTranslateView autoTranslateView = (AutoTranslateView) ViewBindings.findChildViewById(inflate, R.id.translate_bottom);
                                                        if (autoTranslateView != null) {
                                                            missingId = R.id.translate_top;
                                                            AutoTranslateView autoTranslateView2 = (AutoTranslateView) ViewBindings.findChildViewById(inflate, R.id.translate_top);
                                                            if (autoTranslateView2 != null) {
                                                                missingId = R.id.tv_mode_multiple;
                                                                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.tv_mode_multiple);
                                                                if (shapeTextView != null) {
                                                                    missingId = R.id.tv_mode_single;
                                                                    ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.tv_mode_single);
                                                                    if (shapeTextView2 != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's top element must be of that type.
                                                                        return new FragmentCaptureBinding((ConstraintLayout) inflate, bottomMenuView, frameLayout, gridView, shapeLinearLayout, focusPreView, relativeLayout, switchCompat, topMenuView, shapeTextView, shapeTextView2);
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
            }
        }
        // Reached as soon as any lookup returns null; because of the nesting, only the first
        // missing ID is reported.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // titleBar pads the translate_top view below the status bar, and statusBarDarkFont(false)
        // keeps the status bar icons light.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(R.id.translate_top);
        statusBar.statusBarDarkFont(false);
        statusBar.init();

        // The null callback makes this an initial load with no follow-up action, unlike the one in
        // requestCapture.
        getCameraViewModel().loadCache(requireContext(), null);
        // Registers the fragment so that takePicture results come back through onCaptured.
        getCameraHelper().captureListener = this;
        CameraSettingsStore cameraSettings = (CameraSettingsStore) getCameraSettings();
        // runBlocking holds the main thread until the stored grid flag is read; a null result
        // counts as grid off.
        Object gridSetting = CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, new GridSettingReader(cameraSettings, null));
        if (gridSetting == null) {
            gridSetting = false;
        }
        boolean booleanValue = ((Boolean) gridSetting).booleanValue();
        FragmentCaptureBinding captureBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(captureBinding);
        captureBinding.swCdGrid.setChecked(booleanValue);
        captureBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(captureBinding);
        // A value of 0 is View.VISIBLE and 8 is View.GONE, so the grid overlay follows the stored
        // flag.
        captureBinding.gridView.setVisibility(booleanValue ? 0 : 8);

        // In mode 1 the screen is fixed to single shots, and the switcher that would allow
        // multiple mode is hidden.
        if (mode == 1) {
            captureMode = "single";
            FragmentCaptureBinding modeBinding = (FragmentCaptureBinding) binding;
            Intrinsics.checkNotNull(modeBinding);
            View llCameraMode = modeBinding.llCameraMode;
            Intrinsics.checkNotNullExpressionValue(llCameraMode, "llCameraMode");
            llCameraMode.setVisibility(8);
        }
        FragmentCaptureBinding titleBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(titleBinding);
        TopMenuView topMenuView = titleBinding.topMenu;
        String title = mode == 1 ? "提取文字" : "Word识别";
        topMenuView.setTitle(title);

        FragmentCaptureBinding switchBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(switchBinding);
        // The top menu has its own grid switch inside its binding; it is looked up by ID, and set
        // only if it exists, so that it matches the main switch.
        SwitchCompat isCheckSW = (SwitchCompat) switchBinding.topMenu.binding.rootLayout.findViewById(R.id.sw_top_menu_cd_grid);
        if (isCheckSW != null) {
            isCheckSW.setChecked(booleanValue);
        }

        CameraSettingsStore cameraSettings2 = (CameraSettingsStore) getCameraSettings();
        // If no flash mode is stored, 2 is used; with that value the branches below show the off
        // icon.
        Object flashMode = CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, new FlashModeReader(cameraSettings2, null));
        if (flashMode == null) {
            flashMode = 2;
        }
        int flashValue = ((Integer) flashMode).intValue();
        getCameraHelper().setFlashMode(flashValue);
        FragmentCaptureBinding flashBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(flashBinding);
        ImageView imageView = (ImageView) flashBinding.rootView.findViewById(R.id.iv_flash);
        if (imageView != null) {
            // Mapping from flash value to icon: 0 shows auto, 1 shows on, and every other value
            // shows off. For example, a stored 2 selects icon_flash_off.
            if (flashValue != 0) {
                if (flashValue != 1) {
                    imageView.setImageResource(R.drawable.icon_flash_off);
                } else {
                    imageView.setImageResource(R.drawable.icon_flash_on);
                }
            } else {
                imageView.setImageResource(R.drawable.icon_flash_auto);
            }
        }

        FlashController cameraHelper = getCameraHelper();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FragmentCaptureBinding previewBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(previewBinding);
        Preview.SurfaceProvider surfaceProvider = previewBinding.preview.getProvider();
        cameraHelper.getClass();
        Intrinsics.checkNotNullParameter(surfaceProvider, "surfaceProvider");
        // A new eight-thread pool is created each time and stored on the helper before binding, so
        // that onDestroy can find it and shut it down.
        ExecutorService executorService = Executors.newFixedThreadPool(8);
        Intrinsics.checkNotNullExpressionValue(executorService, "newFixedThreadPool(...)");
        cameraHelper.cameraExecutor = executorService;
        com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        Intrinsics.checkNotNullExpressionValue(future, "getInstance(...)");
        // The bind runs once the provider future completes, on the main executor, and attaches the
        // preview's surface provider; until then the helper's camera is not set.
        future.addListener(new app.camera.CameraBindRunnable(cameraHelper, future, activity, surfaceProvider, 2), ContextCompat.getMainExecutor(activity));
    }

    @Override
    public final void onSetup() {
    }

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    @Override
    public final void launchViewLifecycleTask() {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        // Because the ViewStateCollector coroutine runs in the view lifecycle scope, it is
        // cancelled when the fragment's view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewStateCollector(this, null));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCameraCacheEvent(CameraCacheEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A cleared event returns early, so an event that is both cleared and updated only resets.
        if (event.cleared) {
            cachedItems.clear();
            FragmentCaptureBinding captureBinding = (FragmentCaptureBinding) binding;
            Intrinsics.checkNotNull(captureBinding);
            captureBinding.bottomMenu.reset();
            return;
        }
        if (event.updated) {
            // The fragment switches to multiple mode when the cache is updated, and it redraws the
            // tabs only if the mode actually changed.
            if (!Intrinsics.areEqual(captureMode, "multiple")) {
                captureMode = "multiple";
                updateModeUi();
            }
            CameraViewModel cameraViewModel = getCameraViewModel();
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            CaptureAction captureAction = new CaptureAction(this, 0);
            cameraViewModel.getClass();
            // Reloads the cache in the view model's scope, with CaptureAction variant 0 as the
            // completion callback.
            BuildersKt.launch(ViewModelKt.getViewModelScope(cameraViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCacheCoroutine(context, captureAction, null));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FlashController cameraHelper = getCameraHelper();
        cameraHelper.getClass();
        try {
            // Teardown runs only if initView got far enough to create the executor: the camera use
            // cases are unbound first, and then the pool's threads are interrupted.
            if (cameraHelper.cameraExecutor != null) {
                ProcessCameraProvider processCameraProvider = cameraHelper.cameraProvider;
                if (processCameraProvider != null) {
                    processCameraProvider.unbindAll();
                }
                ExecutorService executorService = cameraHelper.cameraExecutor;
                if (executorService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                    throw null;
                }
                executorService.shutdownNow();
            }
        } catch (Exception exception) {
            // A failure during camera teardown is only printed, so the dialog below is still
            // dismissed.
            exception.printStackTrace();
        }
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public final void bindListeners() {
        FragmentCaptureBinding captureBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(captureBinding);
        final TopMenuView topMenu = captureBinding.topMenu;
        topMenu.setTopMenuInterface(this);
        captureBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(captureBinding);
        final BottomMenuView bottomMenu = captureBinding.bottomMenu;
        bottomMenu.setBottomMenuInterface(this);
        captureBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(captureBinding);
        FocusPreView preView = captureBinding.preview;
        preView.setFocusMenuInterface(this);
        captureBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(captureBinding);
        FrameLayout frameLayout = captureBinding.flSwGrid;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flSwGrid");
        // The grid toggle gets the binding and the fragment so that it can flip the switch, the
        // grid view and the stored setting together.
        app.util.CommonUtils.setSafeClickListener(frameLayout, new SwitchDispatcher(4, captureBinding, this));
        ShapeTextView tvModeSingle = captureBinding.tvModeSingle;
        Intrinsics.checkNotNullExpressionValue(tvModeSingle, "tvModeSingle");
        // Variants 4 and 5 of CaptureAction handle the single and multiple tabs.
        app.util.CommonUtils.setSafeClickListener(tvModeSingle, new CaptureAction(this, 4));
        ShapeTextView tvModeMultiple = captureBinding.tvModeMultiple;
        Intrinsics.checkNotNullExpressionValue(tvModeMultiple, "tvModeMultiple");
        app.util.CommonUtils.setSafeClickListener(tvModeMultiple, new CaptureAction(this, 5));

        ImageView imageView = (ImageView) captureBinding.rootView.findViewById(R.id.iv_flash);
        if (imageView != null) {
            SwitchDispatcher listener = new SwitchDispatcher(5, this, imageView);
            // Clicks on the flash icon are debounced with a 200 ms window before the
            // SwitchDispatcher runs.
            imageView.setOnClickListener(new DebouncedClickListener(0, 200L, imageView, this, listener));
        }
        // The exposure slider of the settings panel applies its value when it is let go.
        SeekBar exposureBar = (SeekBar) captureBinding.rootView.findViewById(R.id.sb_exposure);
        // Progress changes are ignored while the slider is being dragged, so the camera and the
        // scan job are touched only once per gesture.
        exposureBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                exposureAdjusting = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final position, from 0 to 100 with 50 meaning no compensation, is converted
                // by setExposure.
                setExposure(seekBar.getProgress());
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void toCameraModeEvent(CameraModeEvent cameraModeEvent) {
        Intrinsics.checkNotNullParameter(cameraModeEvent, "event");
        // The mode string is taken from the event as it is, and both tabs are redrawn to match.
        captureMode = cameraModeEvent.getMode();
        updateModeUi();
    }

    public final CameraSettings getCameraSettings() {
        return (CameraSettings) cameraSettingsLazy.getValue();
    }

    public final FlashController getCameraHelper() {
        return (FlashController) cameraHelperLazy.getValue();
    }

    public final CameraViewModel getCameraViewModel() {
        return (CameraViewModel) cameraViewModelLazy.getValue();
    }

    /**
     * Must not run before the asynchronous bind has set the helper's camera, or the
     * uninitialized-property exception below is thrown.
     */
    public final void setExposure(int progress) {
        FlashController cameraHelper = getCameraHelper();
        Camera cameraLazy = cameraHelper.camera;
        if (cameraLazy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("camera");
            throw null;
        }
        Range exposureCompensationRange = cameraLazy.getCameraInfo().getExposureState().getExposureCompensationRange();
        Intrinsics.checkNotNullExpressionValue(exposureCompensationRange, "getExposureCompensationRange(...)");
        Object upper = exposureCompensationRange.getUpper();
        Intrinsics.checkNotNullExpressionValue(upper, "getUpper(...)");
        // Maps the slider progress, centred on 50, onto the exposure compensation index
        int upperValue = ((Number) upper).intValue();
        // The step is the number of slider units per exposure index. With an upper bound of 2 the
        // step is 25, so progress 75 gives (75−50)/25 = 1 and progress 0 gives −2; progress 60
        // truncates to 0. An upper bound of 0, or one above 50, gives a step of 0, and the camera
        // is left unchanged.
        int step = upperValue > 0 ? 50 / upperValue : 0;
        if (step != 0) {
            int exposure = (progress - 50) / step;
            // The new index is recorded before the range check, so a value outside the range is
            // stored but not applied, and the same value arriving again is skipped.
            if (cameraHelper.exposureIndex != exposure) {
                cameraHelper.exposureIndex = exposure;
                if (exposureCompensationRange.contains(Integer.valueOf(exposure))) {
                    Camera cameraLazy2 = cameraHelper.camera;
                    if (cameraLazy2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("camera");
                        throw null;
                    }
                    cameraLazy2.getCameraControl().setExposureCompensationIndex(cameraHelper.exposureIndex);
                }
            }
        }
        CameraViewModel cameraViewModel = getCameraViewModel();
        // Any scan job still running is cancelled before a new one starts, so only the latest
        // exposure setting produces a result.
        Job scanJob = cameraViewModel.scanJob;
        if (scanJob != null) {
            scanJob.cancel(null);
        }
        cameraViewModel.loadingLiveData.setValue(Boolean.TRUE);
        // The new job runs on the default dispatcher and is stored so that the next call can
        // cancel it; the loading flag was set to true just before it.
        cameraViewModel.scanJob = BuildersKt.launch(ViewModelKt.getViewModelScope(cameraViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ExposureCoroutine(cameraViewModel, null));
        exposureAdjusting = false;
        FragmentCaptureBinding captureBinding = (FragmentCaptureBinding) binding;
        Intrinsics.checkNotNull(captureBinding);
        RelativeLayout rlSetting = captureBinding.rlSetting;
        Intrinsics.checkNotNullExpressionValue(rlSetting, "rlSetting");
        // Applying an exposure value also closes the settings panel.
        rlSetting.setVisibility(8);
    }

    public final void saveBitmap(Bitmap bitmap, File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        CameraViewModel cameraViewModel = getCameraViewModel();
        CaptureAction captureAction = new CaptureAction(this, 2);
        cameraViewModel.getClass();
        // Saving runs on the IO dispatcher, and CaptureAction variant 2 is the completion
        // callback; onCaptured passes the album folder as the file.
        BuildersKt.launch(ViewModelKt.getViewModelScope(cameraViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveBitmapCoroutine(file, bitmap, captureAction, null));
    }

    /**
     * A shot, on the camera's executor: saved into the folder the image screen reads. A single
     * shot goes on alone, so the shots kept before it are dropped first.
     */
    @Override
    public final void onCaptured(Bitmap bitmap) {
        // A shot that arrives after the fragment has been detached is dropped.
        Context context = getContext();
        if (context == null) {
            return;
        }
        File dir = AlbumViewModel.pickedDir(context);
        // listFiles returns null when the folder is missing or cannot be read; in that case
        // nothing is deleted, and the shot is still saved.
        File[] kept = dir.listFiles();
        if (Intrinsics.areEqual(captureMode, "single") && kept != null) {
            for (File file : kept) {
                file.delete();
            }
        }
        // In multiple mode the earlier files stay, so the folder collects one file per shot.
        saveBitmap(bitmap, dir);
    }

    @Override
    public final void onBackClick() {
        requireActivity().finish();
    }

    /** The arrow opens or closes the settings panel (grid, exposure). */
    @Override
    public final void onSettingClick() {
        RelativeLayout rlSetting = ((FragmentCaptureBinding) binding).rlSetting;
        // Toggles the settings panel between VISIBLE and GONE, based on its current state.
        rlSetting.setVisibility(rlSetting.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onAlbumClick() {
        // The screen's mode is forwarded so that the album screen can tell which kind of scan it
        // serves.
        startActivity(new Intent(requireContext(), AlbumActivity.class).putExtra("scan_type_key", mode));
    }

    @Override
    public final void onShutterClick() {
        // The result comes back asynchronously through onCaptured, because initView registered the
        // fragment as the capture listener.
        getCameraHelper().takePicture();
    }

    /** The kept shots go on to the image screen (CaptureAction 1), or a hint if there are none. */
    @Override
    public final void onDoneClick() {
        // The loading dialog appears first, and the cache reload then decides what CaptureAction 1
        // receives.
        requestCapture(this, new CaptureAction(this, 1));
    }

    /** A tap on the picture closes the settings panel. */
    @Override
    public final void onFocus(float x, float y) {
        ((FragmentCaptureBinding) binding).rlSetting.setVisibility(View.GONE);
    }

    /**
     * The selected tab gets black text on a white fill, and the other tab gets white text on a
     * transparent fill; any captureMode other than "single" highlights the multiple tab.
     */
    public final void updateModeUi() {
        if (Intrinsics.areEqual(captureMode, "single")) {
            FragmentCaptureBinding captureBinding = (FragmentCaptureBinding) binding;
            Intrinsics.checkNotNull(captureBinding);
            ShapeTextView tvModeSingle = captureBinding.tvModeSingle;
            tvModeSingle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            Intrinsics.checkNotNullExpressionValue(tvModeSingle, "tvModeSingle");
            ColorUtils.setSolidColorRes(tvModeSingle, R.color.white);
            captureBinding = (FragmentCaptureBinding) binding;
            Intrinsics.checkNotNull(captureBinding);
            ShapeTextView tvModeMultiple = captureBinding.tvModeMultiple;
            tvModeMultiple.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            Intrinsics.checkNotNullExpressionValue(tvModeMultiple, "tvModeMultiple");
            ColorUtils.setSolidColorRes(tvModeMultiple, R.color.transparent);
        } else {
            FragmentCaptureBinding captureBinding = (FragmentCaptureBinding) binding;
            Intrinsics.checkNotNull(captureBinding);
            ShapeTextView tvModeMultiple2 = captureBinding.tvModeMultiple;
            tvModeMultiple2.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            Intrinsics.checkNotNullExpressionValue(tvModeMultiple2, "tvModeMultiple");
            ColorUtils.setSolidColorRes(tvModeMultiple2, R.color.white);
            captureBinding = (FragmentCaptureBinding) binding;
            Intrinsics.checkNotNull(captureBinding);
            ShapeTextView tvModeSingle2 = captureBinding.tvModeSingle;
            tvModeSingle2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            Intrinsics.checkNotNullExpressionValue(tvModeSingle2, "tvModeSingle");
            ColorUtils.setSolidColorRes(tvModeSingle2, R.color.transparent);
        }
    }
}
