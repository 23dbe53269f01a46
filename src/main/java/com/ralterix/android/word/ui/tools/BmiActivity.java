/*
 * Builds a screen with height and weight text fields, a back button, a confirm button and a result
 * area, all reached through ActivityBmiBinding. inflateRootView creates the view tree and stores
 * the binding in dataBinding. initClickListeners then reads that field, so it depends on
 * inflateRootView having run first and throws otherwise. The two input fields get
 * DecimalInputFilter instances. The confirm handler is a SwitchDispatcher that receives both the
 * binding and the activity, so it can reach the input fields and the result views through that
 * shared binding.
 */
package com.ralterix.android.word.ui.tools;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.word.databinding.ActivityBmiBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.whxm.officewords.R;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.handlers.DispatchLambda;

import input.DecimalInputFilter;

import app.dispatch.SwitchDispatcher;

import ads.load.EventTracker;

public final class BmiActivity extends BaseActivity {
    public static final int STABILITY = 0;
    /**
     * Set only by inflateRootView and null until then; initClickListeners throws if it is still
     * null.
     */
    public ActivityBmiBinding dataBinding;

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final View inflateRootView() {
        // Inflated with no parent and attachToRoot false, so the returned root is not yet attached
        // to any container.
        View inflate = getLayoutInflater().inflate(R.layout.activity_bmi, null, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names the first missing view. layout_top_bar must exist for this to succeed even though
        // the binding does not keep it.
        int i = R.id.et_height;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_height);
        if (editText != null) {
            i = R.id.et_weight;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_weight);
            if (editText2 != null) {
                i = R.id.iv_back;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                if (appCompatImageView != null) {
                    i = R.id.layout_top_bar;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layout_top_bar);
                    if (relativeLayout != null) {
                        i = R.id.ll_knowledge;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_knowledge);
                        if (linearLayout != null) {
                            i = R.id.ll_result;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_result);
                            if (linearLayout2 != null) {
                                i = R.id.stv_confirm;
                                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.stv_confirm);
                                if (shapeTextView != null) {
                                    i = R.id.tv_bmi_data;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_bmi_data);
                                    if (textView != null) {
                                        // The root is cast to LinearLayout, so the layout's
                                        // top-level element must be a LinearLayout or this throws
                                        // ClassCastException.
                                        this.dataBinding = new ActivityBmiBinding((LinearLayout) inflate, editText, editText2, appCompatImageView, linearLayout, linearLayout2, shapeTextView, textView);
                                        Intrinsics.checkNotNullExpressionValue(inflate, "getRoot(...)");
                                        return inflate;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName expands i into its full
        // resource name for the message.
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
        // Requests dark status-bar icons and text; init applies the settings.
        create.statusBarDarkFont(true);
        create.init();
    }

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final void initContentView() {
        super.initContentView();
        EventTracker.logEvent(14, this, null);
    }

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final void initClickListeners() {
        // Fails fast with an UninitializedPropertyAccessException if inflateRootView has not yet
        // stored the binding.
        ActivityBmiBinding activityBmiBinding = this.dataBinding;
        if (activityBmiBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        AppCompatImageView appCompatImageView = activityBmiBinding.ivBack;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivBack");
        CommonUtils.setSafeClickListener(appCompatImageView, new DispatchLambda(this, 16));
        EditText editText = activityBmiBinding.etHeight;
        // setFilters replaces any filters set in the layout, so the DecimalInputFilter becomes the
        // only filter on the height field. It is built with 250, while the weight field below uses
        // 200.
        InputFilter[] inputFilterArr = {new DecimalInputFilter(250.0f)};
        editText.setFilters(inputFilterArr);
        activityBmiBinding.etWeight.setFilters(new InputFilter[]{new DecimalInputFilter(200.0f)});
        ShapeTextView shapeTextView = activityBmiBinding.stvConfirm;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "stvConfirm");
        // The handler receives the binding as well as the activity, which gives it access to both
        // input fields and the result views when the confirm button is tapped.
        CommonUtils.setSafeClickListener(shapeTextView, new SwitchDispatcher(20, activityBmiBinding, this));
    }
}
