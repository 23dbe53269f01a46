/*
 * Shows a form with a title field, a content field, a back icon and cancel and confirm buttons. It
 * prefills the two fields from a MemoBean passed in the launching intent under the key "data".
 * inflateContentView builds the view binding and stores it in the binding field. initView and
 * bindClickListeners then read that field and throw while it is still null, so inflateContentView
 * must run before them. Taps on the three controls go to ClickAction instances that hold this
 * activity, and memo keeps whatever MemoBean arrived, or null.
 */
package com.ralterix.android.word.ui.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.word.databinding.ActivityMemoAddBinding;
import com.ralterix.android.word.entity.MemoBean;
import com.ralterix.android.word.ui.BaseActivity;
import com.whxm.officewords.R;

import app.ui.ViewModelInitializer;
import app.ui.listeners.ClickAction;
import app.ui.listeners.ListenerHolder;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;
import app.util.MiscUtils;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.io.Serializable;

public final class MemoAddActivity extends BaseActivity {
    public static final ListenerHolder DEFAULT_LISTENER;

    public ActivityMemoAddBinding binding;

    /**
     * Holds the MemoBean read from the intent by initView, or null when the extra is missing or of
     * another type.
     */
    public MemoBean memo;

    public final Lazy lazyViewModel;

    static {
        DEFAULT_LISTENER = new ListenerHolder();
    }

    /**
     * The lazy is built per instance from a ViewModelInitializer holding this activity and the
     * integer 8. A Kotlin Lazy computes its value on first access, so constructing the activity
     * does not build the view model.
     */
    public MemoAddActivity() {
        lazyViewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 8));
    }

    /**
     * Looks up each required child in turn and sets id before every lookup. If one is missing, the
     * exception below names the first absent view. layout_top_bar must exist but is not passed to
     * the binding. On success the binding goes into the binding field, where initView and
     * bindClickListeners later read it.
     */
    @Override
    public final View inflateContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_memo_add, null, false);
        int id = R.id.et_content;
        EditText etContent = ViewBindings.findChildViewById(view, id);
        if (etContent != null) {
            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(view, id);
            if (etTitle != null) {
                id = R.id.iv_back;
                AppCompatImageView ivBack = ViewBindings.findChildViewById(view, id);
                if (ivBack != null) {
                    id = R.id.layout_top_bar;
                    RelativeLayout layoutTopBar = ViewBindings.findChildViewById(view, id);
                    if (layoutTopBar != null) {
                        id = R.id.stv_cancel;
                        ShapeTextView stvCancel = ViewBindings.findChildViewById(view, id);
                        if (stvCancel != null) {
                            id = R.id.stv_confirm;
                            ShapeTextView stvConfirm = ViewBindings.findChildViewById(view, id);
                            if (stvConfirm != null) {
                                ActivityMemoAddBinding activityMemoAddBinding = new ActivityMemoAddBinding((LinearLayout) view, etContent, etTitle, ivBack, stvCancel, stvConfirm);
                                this.binding = activityMemoAddBinding;
                                LinearLayout rootView = activityMemoAddBinding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, and id still holds that view's ID. For
        // example, a layout without the back icon fails with the resource name of R.id.iv_back.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final boolean isTransparentStatus() {
        return false;
    }

    @Override
    public final void initStatusBar() {
        // statusBarDarkFont(true) asks for dark status bar text and icons; nothing takes effect
        // until init() runs.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public final void initView() {
        super.initView();
        // An absent extra, or any object under "data" that is not a MemoBean, becomes null here,
        // so the cast below cannot fail.
        Serializable extra = this.getIntent().getSerializableExtra("data");
        if (!(extra instanceof MemoBean)) {
            extra = null;
        }

        this.memo = (MemoBean) extra;
        MemoBean current = this.memo;
        String text;
        // With no memo, both fields keep the layout's initial text. A memo whose title or content
        // is null puts an empty string in that field instead.
        if (current != null) {
            ActivityMemoAddBinding it = this.binding;
            if (it != null) {
                if (current == null || (text = current.getTitle()) == null) {
                    text = "";
                }

                it.etTitle.setText((CharSequence) text);
                current = this.memo;
                if (current == null || (text = current.getContent()) == null) {
                    text = "";
                }

                it.etContent.setText((CharSequence) text);
            } else {
                // binding is only set by inflateContentView.
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
        }

    }

    @Override
    public final void bindClickListeners() {
        // Read once into a local so the three views below come from the same binding. A null
        // binding means inflateContentView has not run.
        ActivityMemoAddBinding activityMemoAddBinding = binding;
        if (activityMemoAddBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        AppCompatImageView ivBack = activityMemoAddBinding.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        // Each control gets a ClickAction bound to this activity with its own integer: 0 for the
        // back icon, 1 for cancel and 2 for confirm.
        CommonUtils.setSafeClickListener(ivBack, new ClickAction(this, 0));
        ShapeTextView stvCancel = activityMemoAddBinding.stvCancel;

        Intrinsics.checkNotNullExpressionValue(stvCancel, "stvCancel");
        CommonUtils.setSafeClickListener(stvCancel, new ClickAction(this, 1));
        ShapeTextView stvConfirm = activityMemoAddBinding.stvConfirm;

        Intrinsics.checkNotNullExpressionValue(stvConfirm, "stvConfirm");
        CommonUtils.setSafeClickListener(stvConfirm, new ClickAction(this, 2));

    }

}
