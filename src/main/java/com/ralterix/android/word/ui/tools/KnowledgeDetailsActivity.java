/*
 * Shows one of four fixed articles, chosen by the caller through intent extras, together with a
 * view count. inflateRootView builds the view tree and stores the binding. initContentView reads
 * type_key and page_views_key, hides all four content blocks and then reveals the one matching the
 * type, with a matching title and icon. initClickListeners wires the back button. Both init
 * methods read dataBinding and throw if inflateRootView has not run first.
 */
package com.ralterix.android.word.ui.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.word.databinding.ActivityKnowledgeDetailsBinding;
import com.ralterix.android.word.ui.BaseActivity;
import com.whxm.officewords.R;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.handlers.DispatchLambda;

import ads.load.EventTracker;

public final class KnowledgeDetailsActivity extends BaseActivity {

    /**
     * Assigned only in inflateRootView; initContentView and initClickListeners throw
     * UninitializedPropertyAccessException while it is null.
     */
    public ActivityKnowledgeDetailsBinding dataBinding;

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final View inflateRootView() {

        // Inflated without a parent and not attached, so the returned root can be placed by
        // whoever calls this method.
        View inflate = getLayoutInflater().inflate(R.layout.activity_knowledge_details, null, false);
        // i tracks the ID of the view being looked up, so the failure message names the first
        // missing one. iv_page_views and layout_top_bar must both exist here even though the
        // binding constructor does not receive them.
        int i = R.id.iv_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
        if (appCompatImageView != null) {
            i = R.id.iv_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon);
            if (imageView != null) {
                i = R.id.iv_page_views;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_page_views);
                if (imageView2 != null) {
                    i = R.id.layout_top_bar;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.layout_top_bar);
                    if (relativeLayout != null) {
                        i = R.id.ll_content1;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_content1);
                        if (linearLayout != null) {
                            i = R.id.ll_content2;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_content2);
                            if (linearLayout2 != null) {
                                i = R.id.ll_content3;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_content3);
                                if (linearLayout3 != null) {
                                    i = R.id.ll_content4;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_content4);
                                    if (linearLayout4 != null) {
                                        i = R.id.tv_page_views;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_page_views);
                                        if (textView != null) {
                                            i = R.id.tv_title;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                            if (textView2 != null) {
                                                // The root must be a LinearLayout for this cast to
                                                // succeed. Nine views are kept; iv_page_views and
                                                // the top bar are checked above but not stored.
                                                this.dataBinding = new ActivityKnowledgeDetailsBinding((LinearLayout) inflate, appCompatImageView, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2);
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
            }
        }
        // Reached only when a lookup returned null; getResourceName expands i into the full
        // resource name for the error.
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
        // Requests dark status-bar icons and text before init applies them.
        create.statusBarDarkFont(true);
        create.init();
    }

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final void initContentView() {
        super.initContentView();
        // A missing type_key falls back to 1, so an intent without extras shows the first article.
        // A missing page_views_key shows a count of 0.
        int intExtra = getIntent().getIntExtra("type_key", 1);
        int intExtra2 = getIntent().getIntExtra("page_views_key", 0);
        ActivityKnowledgeDetailsBinding activityKnowledgeDetailsBinding = this.dataBinding;
        if (activityKnowledgeDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // All four blocks are set to GONE (8) first, so that exactly one ends up VISIBLE (0) below
        // whatever the layout's default visibility is.
        LinearLayout linearLayout = activityKnowledgeDetailsBinding.llContent1;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llContent1");
        linearLayout.setVisibility(8);
        LinearLayout linearLayout2 = activityKnowledgeDetailsBinding.llContent2;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llContent2");
        linearLayout2.setVisibility(8);
        LinearLayout linearLayout3 = activityKnowledgeDetailsBinding.llContent3;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "llContent3");
        linearLayout3.setVisibility(8);
        LinearLayout linearLayout4 = activityKnowledgeDetailsBinding.llContent4;
        Intrinsics.checkNotNullExpressionValue(linearLayout4, "llContent4");
        linearLayout4.setVisibility(8);
        // Concatenates the raw count with a fixed suffix; with no extra this shows 0 followed by
        // the suffix.
        activityKnowledgeDetailsBinding.tvPageViews.setText(intExtra2 + "次浏览");
        ImageView imageView = activityKnowledgeDetailsBinding.ivIcon;
        TextView textView = activityKnowledgeDetailsBinding.tvTitle;
        // Branch order matters. 1 and 2 are matched first. The "!= 3" test then sends every value
        // other than 1, 2 and 3 (for example 4, 0 or 7) to the fourth article, and only exactly 3
        // reaches the final else. So type 7 shows the fourth title, ic_knowledge_details4 and
        // llContent4.
        if (intExtra == 1) {
            textView.setText("格式刷与样式：Word排版的左膀右臂");
            imageView.setImageResource(R.drawable.ic_knowledge_details1);
            linearLayout.setVisibility(0);
        } else if (intExtra == 2) {
            textView.setText("电脑Word基础入门：从新建到保存三步走");
            imageView.setImageResource(R.drawable.ic_knowledge_details2);
            linearLayout2.setVisibility(0);
        } else if (intExtra != 3) {
            textView.setText("常见问题不求人：Word使用三问三答");
            imageView.setImageResource(R.drawable.ic_knowledge_details4);
            linearLayout4.setVisibility(0);
        } else {
            textView.setText("高效办公必备：常用快捷键大全");
            imageView.setImageResource(R.drawable.ic_knowledge_details3);
            linearLayout3.setVisibility(0);
        }
        // Logged after the content is set up; BmiActivity and MemoActivity log the same event
        // code.
        EventTracker.logEvent(14, this, null);
    }

    @Override // com.ralterix.android.word.ui.BaseActivity
    public final void initClickListeners() {
        ActivityKnowledgeDetailsBinding activityKnowledgeDetailsBinding = this.dataBinding;
        // Throws if inflateRootView has not stored the binding yet.
        if (activityKnowledgeDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        AppCompatImageView appCompatImageView = activityKnowledgeDetailsBinding.ivBack;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivBack");
        CommonUtils.setSafeClickListener(appCompatImageView, new DispatchLambda(this, 17));
    }
}
