/*
 * Shows one image from the "images" string-list extra in a zoomable view, with a back action and a
 * save-to-album action. createContentView inflates the binding and stores it in the binding field.
 * initIntentData and initListener both read that field, so it must be set before they run, or they
 * throw an uninitialized-property exception. initIntentData keeps only the first path and passes
 * it to the image view as a URI source. An absent or empty list ends the activity with a toast
 * instead.
 */
package com.ralterix.android.word.ui.file;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.ralterix.android.word.databinding.ActivityLongImageDetailBinding;
import com.ralterix.android.word.ui.BaseActivity;

import app.dialogs.LoadingImportDialog;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscUtils;
import app.util.CommonUtils;

import java.util.ArrayList;

import handlers.LongImageDetailClickListener;

import com.gyf.immersionbar.ImmersionBar;

public final class LongImageDetailActivity extends BaseActivity {
    public ActivityLongImageDetailBinding binding;
    /**
     * Empty until initIntentData copies in the first path; it stays empty when the activity
     * finishes because the list was missing or empty.
     */
    public String imagePath = "";
    public LoadingImportDialog loadingDialog;

    public LongImageDetailActivity() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final View createContentView() {
        ActivityLongImageDetailBinding inflate = ActivityLongImageDetailBinding.inflate(this.getLayoutInflater());
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final boolean isStatusBarFullScreen() {
        return false;
    }

    @Override
    public final void initStatusBar() {
        ImmersionBar helper = ImmersionBar.with(this);
        // The dark-font setting takes effect only when init() runs after it.
        helper.statusBarDarkFont(true);
        helper.init();
    }

    @Override
    public final void initIntentData() {
        ArrayList<String> images = this.getIntent().getStringArrayListExtra("images");
        // A missing extra is treated like an empty list, so both cases reach the same
        // toast-and-finish branch.
        if (images == null) {
            images = new ArrayList<>();
        }

        if (images.isEmpty()) {
            MiscUtils.showToast(this, "资源已丢失", null, 14);
            // finish() does not return from this method; only the else branch keeps the image
            // setup from running on this path.
            this.finish();
        } else {
            // Only index 0 is used: if three paths are passed, the second and third are ignored.
            Object first = images.get(0);
            Intrinsics.checkNotNullExpressionValue(first, "get(...)");
            String path = (String) first;
            this.imagePath = path;
            ActivityLongImageDetailBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Scale type 1 and a double-tap zoom of 2.0 are set on the view before the image
            // source is given to it.
            binding.ivLongImage.setMinimumScaleType(1);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.ivLongImage.setDoubleTapZoomScale(2.0F);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.ivLongImage.setImage(ImageSource.uri(path));
        }
    }

    @Override
    public final void initViewExtra() {
        super.initViewExtra();
    }

    @Override
    public final void initListener() {
        ActivityLongImageDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView backView = binding.ivBack;
        Intrinsics.checkNotNullExpressionValue(backView, "ivBack");
        // One listener class serves both views, told apart by the second argument: 0 for the back
        // view here and 1 for the save view below.
        CommonUtils.setSafeClickListener(backView, new LongImageDetailClickListener(this, 0));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShapeLinearLayout saveAlbumView = binding.sllSaveAlbum;
        Intrinsics.checkNotNullExpressionValue(saveAlbumView, "sllSaveAlbum");
        CommonUtils.setSafeClickListener(saveAlbumView, new LongImageDetailClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
