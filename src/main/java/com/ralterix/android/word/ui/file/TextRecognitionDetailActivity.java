/*
 * Displays text passed in the "text_content_key" intent extra in an editable EditText. When that
 * text is empty, it shows an empty-state layout instead. createContentView must run first, since
 * initData and initClickListeners both read the binding it creates. initData switches three views
 * between the content state and the empty state. initClickListeners wires the back, copy and retry
 * views. During event-bus setup, a CloseEvent is posted on the default EventBus. The status bar is
 * styled separately from the immersive mode.
 */
package com.ralterix.android.word.ui.file;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.util.CommonUtils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.word.databinding.ActivityTextRecognitionDetailBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.ralterix.android.word.views.StatusBarView;
import com.whxm.officewords.R;

import events.CloseEvent;

import app.handlers.TextRecognitionClickHandler;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class TextRecognitionDetailActivity extends BaseActivity {

    /**
     * Assigned only in createContentView; every later access throws if that has not happened.
     */
    public ActivityTextRecognitionDetailBinding binding;

    @Override
    public final boolean isImmersive() {
        return false;
    }

    @Override
    public final void initEventBus() {
        // The CloseEvent is posted before the base class's event-bus setup runs. It reaches the
        // subscribers already registered on the default bus.
        EventBus.getDefault().post(new CloseEvent());
        super.initEventBus();
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final View createContentView() {
        View root = getLayoutInflater().inflate(R.layout.activity_text_recognition_detail, (ViewGroup) null, false);
        // id is set to each view just before its lookup, so the exception at the end names the
        // first missing view. For example, if only sll_copy is absent, the chain stops there and
        // the message uses R.id.sll_copy.
        int id = R.id.et_text;
        EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.et_text);
        if (editText != null) {
            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.layout_top_bar;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.layout_top_bar);
                if (relativeLayout != null) {
                    id = R.id.ll_empty;
                    LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_empty);
                    if (llEmpty != null) {
                        id = R.id.sl_content;
                        NestedScrollView slContent = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.sl_content);
                        if (slContent != null) {
                            id = R.id.sll_copy;
                            ShapeLinearLayout sllCopy = (ShapeLinearLayout) ViewBindings.findChildViewById(root, R.id.sll_copy);
                            if (sllCopy != null) {
                                id = R.id.status_bar_view;
                                // layout_top_bar and status_bar_view must be present, but the
                                // binding is built without them.
                                StatusBarView statusBarView = (StatusBarView) ViewBindings.findChildViewById(root, R.id.status_bar_view);
                                if (statusBarView != null) {
                                    id = R.id.stv_again;
                                    ShapeTextView stvAgain = (ShapeTextView) ViewBindings.findChildViewById(root, R.id.stv_again);
                                    if (stvAgain != null) {
                                        // The root layout must be a ConstraintLayout, or this cast
                                        // throws.
                                        ConstraintLayout root2 = (ConstraintLayout) root;
                                        this.binding = new ActivityTextRecognitionDetailBinding(root2, editText, ivBack, llEmpty, slContent, sllCopy, stvAgain);
                                        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                                        return root2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void initData() {
        String stringExtra = getIntent().getStringExtra("text_content_key");
        // A missing extra becomes an empty string, which takes the empty-state branch below.
        if (stringExtra == null) {
            stringExtra = "";
        }
        // When the text is empty, the scroll content and the copy button are hidden and the empty
        // layout is shown. The return skips setting the text.
        if (stringExtra.length() <= 0) {
            ActivityTextRecognitionDetailBinding activityTextRecognitionDetailBinding = this.binding;
            if (activityTextRecognitionDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            NestedScrollView slContent = activityTextRecognitionDetailBinding.slContent;
            Intrinsics.checkNotNullExpressionValue(slContent, "slContent");
            CommonUtils.setGone(slContent);
            ActivityTextRecognitionDetailBinding activityTextRecognitionDetailBinding2 = this.binding;
            if (activityTextRecognitionDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout llEmpty = activityTextRecognitionDetailBinding2.llEmpty;
            Intrinsics.checkNotNullExpressionValue(llEmpty, "llEmpty");
            CommonUtils.showView(llEmpty);
            ActivityTextRecognitionDetailBinding activityTextRecognitionDetailBinding3 = this.binding;
            if (activityTextRecognitionDetailBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShapeLinearLayout sllCopy = activityTextRecognitionDetailBinding3.sllCopy;
            Intrinsics.checkNotNullExpressionValue(sllCopy, "sllCopy");
            CommonUtils.setGone(sllCopy);
            return;
        }
        // When the text is not empty, the visibility of the same three views is the reverse of the
        // empty case: scroll content and copy shown, empty layout gone.
        ActivityTextRecognitionDetailBinding activityTextRecognitionDetailBinding4 = this.binding;
        if (activityTextRecognitionDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NestedScrollView slContent2 = activityTextRecognitionDetailBinding4.slContent;
        Intrinsics.checkNotNullExpressionValue(slContent2, "slContent");
        CommonUtils.showView(slContent2);
        ActivityTextRecognitionDetailBinding activityTextRecognitionDetailBinding5 = this.binding;
        if (activityTextRecognitionDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout llEmpty2 = activityTextRecognitionDetailBinding5.llEmpty;
        Intrinsics.checkNotNullExpressionValue(llEmpty2, "llEmpty");
        CommonUtils.setGone(llEmpty2);
        ActivityTextRecognitionDetailBinding activityTextRecognitionDetailBinding6 = this.binding;
        if (activityTextRecognitionDetailBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShapeLinearLayout sllCopy2 = activityTextRecognitionDetailBinding6.sllCopy;
        Intrinsics.checkNotNullExpressionValue(sllCopy2, "sllCopy");
        CommonUtils.showView(sllCopy2);
        ActivityTextRecognitionDetailBinding activityTextRecognitionDetailBinding7 = this.binding;
        if (activityTextRecognitionDetailBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The text is placed only after the views switch to the content state.
        activityTextRecognitionDetailBinding7.etText.setText(stringExtra);
    }

    @Override
    public final void initStatusBar() {
        // Turns the status-bar icons dark; init() applies the setting to this activity.
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.statusBarDarkFont(true);
        statusBarHelper.init();
    }

    @Override
    public final void initView() {
        super.initView();
    }

    @Override
    public final void initClickListeners() {
        // Each of the three handlers gets this activity and a different index, and the index alone
        // tells them apart.
        ActivityTextRecognitionDetailBinding activityTextRecognitionDetailBinding = this.binding;
        if (activityTextRecognitionDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView ivBack = activityTextRecognitionDetailBinding.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        CommonUtils.setSafeClickListener(ivBack, new TextRecognitionClickHandler(this, 0));
        ShapeLinearLayout sllCopy = activityTextRecognitionDetailBinding.sllCopy;
        Intrinsics.checkNotNullExpressionValue(sllCopy, "sllCopy");
        CommonUtils.setSafeClickListener(sllCopy, new TextRecognitionClickHandler(this, 1));
        ShapeTextView stvAgain = activityTextRecognitionDetailBinding.stvAgain;
        Intrinsics.checkNotNullExpressionValue(stvAgain, "stvAgain");
        CommonUtils.setSafeClickListener(stvAgain, new TextRecognitionClickHandler(this, 2));
    }
}
