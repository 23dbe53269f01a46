package com.ralterix.android.word.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.dispatch.DispatchingCallback;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.ui.StoragePermissionRequest;

/**
 * The base of the app's fragments. The binding comes from inflateBinding, createBinding or
 * createViewBinding (the first non-null one) and is kept as viewBinding (also named binding).
 * When the view is created the hooks run in this order: initViews, initView, onSetup, initAd,
 * initData, observeData, initObservers, launchViewLifecycleTask, bindListeners, initEvents,
 * bindTextWatchers. On each resume: onVisible, refreshOnVisible, onRefresh; on pause:
 * onInvisible; when the view goes: destroyAd. Storage and camera permissions are asked here, and
 * their answer comes back through refreshOnVisible.
 */
public class BaseFragment<VB extends ViewBinding> extends Fragment {
    public static final int DEFAULT_STATE = 0;

    public VB viewBinding;
    public VB binding;

    /** The system's all-files access screen; its result goes to DispatchingCallback kind 19 (onStorageGranted or a message). */
    public final ActivityResultLauncher<Intent> allFilesAccessLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchingCallback(this, 19));

    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding created = inflateBinding(inflater, container);
        if (created == null) {
            created = createBinding(inflater, container);
        }
        if (created == null) {
            created = createViewBinding(inflater, container);
        }
        viewBinding = (VB) created;
        binding = viewBinding;
        return created != null ? created.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (needsEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initView();
        onSetup();
        initAd();
        initData();
        observeData();
        initObservers();
        launchViewLifecycleTask();
        bindListeners();
        initEvents();
        bindTextWatchers();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
        refreshOnVisible();
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        destroyAd();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        viewBinding = null;
        binding = null;
    }

    // ---- binding

    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    // ---- hooks

    public boolean needsEventBus() {
        return false;
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void onSetup() {
    }

    public void initAd() {
    }

    public void initData() {
    }

    public void observeData() {
    }

    public void initObservers() {
    }

    public void launchViewLifecycleTask() {
    }

    public void bindListeners() {
    }

    public void initEvents() {
    }

    public void bindTextWatchers() {
    }

    public void onVisible() {
    }

    /** On each resume, and when a permission request has been answered. */
    public void refreshOnVisible() {
    }

    public void onRefresh() {
    }

    public void onInvisible() {
    }

    public void destroyAd() {
    }

    // ---- permissions

    /**
     * Storage access: from Android 11 all-files access (StoragePermissionRequest, which prompts for
     * the settings screen), before it the storage runtime permissions.
     */
    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            new StoragePermissionRequest(this).invoke();
        } else {
            permissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    public void requestPermissions() {
        requestStoragePermission();
    }

    public void requestPermission() {
        requestStoragePermission();
    }

    public void requestCameraPermission() {
        permissionLauncher.launch(new String[]{Manifest.permission.CAMERA});
    }

    /** All-files access was granted on the settings screen. */
    public void onStorageGranted() {
        refreshOnVisible();
    }

    /** The storage check is done (granted or not); the fragment looks again. */
    public void onStoragePermissionChecked() {
        refreshOnVisible();
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        refreshOnVisible();
    }
}
