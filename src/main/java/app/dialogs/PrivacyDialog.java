/*
 * Builds a privacy consent dialog over a FragmentActivity that back presses and outside touches
 * can't close. The constructor inflates the main layout and checks its required views in order. It
 * sets the title from the app name and the cached business id, and fills the body with text that
 * links the service agreement and privacy policy through spanAll. The boolean then picks a strict
 * or a default action layout, whose buttons are wired to the two ActionDispatchers through
 * PrivacyAgreeClickListener and PrivacyDisagreeClickListener. Any missing view ends construction
 * with a NullPointerException naming the first absent resource.
 */
package app.dialogs;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.pelsavel.android.me.repository.localcache.AdConfigCache;
import com.ralterix.android.word.databinding.LayoutPrivacyActionDefaultBinding;
import com.ralterix.android.word.databinding.LayoutPrivacyActionStrictBinding;
import com.ralterix.android.word.views.SmoothCheckBox;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.whxm.officewords.R;

import app.dialog.PrivacyLinkSpan;
import app.ui.ActionDispatcher;
import app.util.AgreementUrls;
import app.util.CommonUtils;
import app.util.MiscUtils;
import org.koin.core.context.GlobalContext;
import android.text.Spanned;

public final class PrivacyDialog implements org.koin.core.component.KoinComponent {
    /**
     * Assigned only after every view of the main layout has been found. The click listeners
     * receive this PrivacyDialog object rather than the dialog itself.
     */
    public final AppCompatDialog dialog;

    /**
     * set true selects the strict action layout and false the default one. actionDispatcher goes
     * to the agree listener and actionDispatcher2 to the disagree listener.
     */
    public PrivacyDialog(FragmentActivity activity, boolean set, ActionDispatcher actionDispatcher, ActionDispatcher actionDispatcher2) {
        // A synchronized lazy holder that is only built on its first getValue, which the casts to
        // KoinComponentHolder below trigger.
        kotlin.Lazy koinHolder = MiscUtils.createLazyByMode(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinLookup(this, 22));
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null, false);
        // holds the id of the first missing view for the error below
        int missingId = R.id.btn_disagree;
        AppCompatTextView disagreeButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_disagree);
        if (disagreeButton != null) {
            missingId = R.id.content;
            TextView textView = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(view, R.id.content);
            if (textView != null) {
                missingId = R.id.privacy_action_container;
                ViewGroup actionContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.privacy_action_container);
                if (actionContainer != null) {
                    missingId = R.id.privacy_container;
                    // privacy_container is only checked for presence; its view is not kept.
                    if ((QMUIConstraintLayout) ViewBindings.findChildViewById(view, R.id.privacy_container) != null) {
                        missingId = R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (titleView != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            AppCompatDialog dialog = new AppCompatDialog(activity, R.style.PrivacyDialog_Default);
                            // The -1 values are MATCH_PARENT, so the layout fills the dialog
                            // window in both directions.
                            dialog.setContentView(layout, new ViewGroup.LayoutParams(-1, -1));
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            this.dialog = dialog;
                            ((KoinComponentHolder) koinHolder.getValue()).getClass();
                            String businessId = AdConfigCache.INSTANCE.getBusinessId();
                            String string = activity.getResources().getString(R.string.app_name);
                            // The title is a fixed greeting, the app name, then the business id
                            // from AdConfigCache inside full-width parentheses.
                            titleView.setText("欢迎使用" + string + "（" + businessId + "）");
                            // LinkMovementMethod is what lets the clickable spans in the body text
                            // respond to taps.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            ((KoinComponentHolder) koinHolder.getValue()).getClass();
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append("请您在使用我们的服务前仔细阅读");
                            Object[] spanArr = new Object[1];
                            // Each link span carries a URL from AgreementUrls, the primary color
                            // and a label, and covers only the bracketed title it is built for.
                            String agreementUrl = AgreementUrls.getAgreementUrl();
                            int color = activity.getColor(R.color.primaryColor);
                            spanArr[0] = new PrivacyLinkSpan(agreementUrl, color, "服务协议");
                            // spanAll lays the span over the six-character title, from 0 to 6.
                            // Appending keeps that span and shifts it to wherever the title lands
                            // in the full text.
                            builder.append(spanAll("《服务协议》", spanArr));
                            builder.append("与");
                            Object[] spanArr2 = new Object[1];
                            String privacyUrl = AgreementUrls.getPrivacyUrl();
                            int color2 = activity.getColor(R.color.primaryColor);
                            spanArr2[0] = new PrivacyLinkSpan(privacyUrl, color2, "隐私政策");
                            builder.append(spanAll("《隐私政策》", spanArr2));
                            builder.append("，根据“常见类型移动互联网应用程序必要个人信息范围规定”，本APP属于实用工具类，需提供设备信息和日志信息后即可使用基本功能服务。保护用户隐私是我们的一项基本原则，在为您提供服务的同时，我们需要使用您的个人信息，您可查阅隐私政策了解我们使用您个人信息的情况。请您知悉，您同意隐私政策仅代表您已经了解应用提供的功能，并不代表您已经同意我们可以收集您的非必要个人信息，非必要个人信息比如权限的使用会根据您使用我们APP过程中的授权情况单独征求您的同意");
                            // SpannedString takes a fixed copy of the built text and its spans
                            // before they are set on the view.
                            textView.setText(new SpannedString(builder));
                            // Starts at privacy_link because neither branch updates the id before
                            // that lookup. If only the link view is missing, the id already names
                            // it.
                            int actionMissingId = R.id.privacy_link;
                            // Strict layout: the agree button is a ShapeTextView, and the checkbox
                            // has a separate label view with its own click handler.
                            if (set) {
                                View actionView = LayoutInflater.from(activity)
                                        .inflate(R.layout.layout_privacy_action_strict, null, false);
                                ShapeTextView agreeButton = (ShapeTextView) ViewBindings.findChildViewById(actionView,
                                        R.id.btn_agree);
                                if (agreeButton != null) {
                                    SmoothCheckBox checkBox = (SmoothCheckBox) ViewBindings.findChildViewById(actionView,
                                            R.id.checkbox);
                                    if (checkBox != null) {
                                        AppCompatTextView privacyLink = (AppCompatTextView) ViewBindings.findChildViewById(actionView,
                                                R.id.privacy_link);
                                        if (privacyLink != null) {
                                            actionMissingId = R.id.tv_checkbox;
                                            AppCompatTextView checkboxText = (AppCompatTextView) ViewBindings.findChildViewById(actionView,
                                                    R.id.tv_checkbox);
                                            if (checkboxText != null) {
                                                LinearLayoutCompat actionLayout = (LinearLayoutCompat) actionView;
                                                LayoutPrivacyActionStrictBinding binding2 = new LayoutPrivacyActionStrictBinding(actionLayout,
                                                        agreeButton, checkBox, privacyLink, checkboxText);
                                                actionContainer.addView(actionLayout);
                                                // Tapping the checkbox label runs DispatchLambda
                                                // with the strict binding.
                                                CommonUtils.setSafeClickListener(checkboxText, new app.ui.handlers.DispatchLambda(binding2, 10));
                                                // The two PrivacyAgreeClickListener handlers take arguments in different
                                                // orders. Strict passes the dispatcher before this,
                                                // while default passes the binding first.
                                                CommonUtils.setSafeClickListener(agreeButton, new PrivacyAgreeClickListener(2, actionDispatcher, this, binding2));
                                                privacyLink.setMovementMethod(LinkMovementMethod.getInstance());
                                                ((KoinComponentHolder) koinHolder.getValue()).getClass();
                                                privacyLink.setText("");
                                                // Both branches give the disagree listener the same
                                                // dispatcher. They differ only in the last argument:
                                                // 0 here, 1 in the default branch.
                                                CommonUtils.setSafeClickListener(disagreeButton, new PrivacyDisagreeClickListener(this, actionDispatcher2, 0));
                                                return;
                                            }
                                        }
                                    } else {
                                        // Each else records the view whose lookup failed, so the
                                        // thrown message names the first missing view of the
                                        // strict layout.
                                        actionMissingId = R.id.checkbox;
                                    }
                                } else {
                                    actionMissingId = R.id.btn_agree;
                                }
                                // The name is resolved through the action layout's resources,
                                // since the missing id belongs to that layout.
                                String message = "Missing required view with ID: "
                                        .concat(actionView.getResources().getResourceName(actionMissingId));
                                throw new NullPointerException(message);
                            }
                            // Reached only when set is false, because the strict branch always
                            // either returns or throws.
                            View actionView = LayoutInflater.from(activity)
                                    .inflate(R.layout.layout_privacy_action_default, null, false);
                            // agree_text is only checked for presence; its view is not kept.
                            if ((AppCompatTextView) ViewBindings.findChildViewById(actionView, R.id.agree_text) != null) {
                                ShapeLinearLayout agreeButton = (ShapeLinearLayout) ViewBindings.findChildViewById(actionView,
                                        R.id.btn_agree);
                                if (agreeButton != null) {
                                    SmoothCheckBox checkBox = (SmoothCheckBox) ViewBindings.findChildViewById(actionView,
                                            R.id.checkbox);
                                    if (checkBox != null) {
                                        QMUISpanTouchFixTextView privacyLink = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(actionView,
                                                R.id.privacy_link);
                                        if (privacyLink != null) {
                                            ConstraintLayout actionLayout = (ConstraintLayout) actionView;
                                            LayoutPrivacyActionDefaultBinding binding3 = new LayoutPrivacyActionDefaultBinding(actionLayout,
                                                    agreeButton, checkBox, privacyLink);
                                            actionContainer.addView(actionLayout);
                                            privacyLink.setMovementMethod(LinkMovementMethod.getInstance());
                                            ((KoinComponentHolder) koinHolder.getValue()).getClass();
                                            privacyLink.setText("");
                                            // The default layout has no checkbox label, so only
                                            // the agree and disagree buttons get listeners. Here
                                            // the binding is passed before the dispatcher.
                                            CommonUtils.setSafeClickListener(agreeButton, new PrivacyAgreeClickListener(3, binding3, actionDispatcher, this));
                                            CommonUtils.setSafeClickListener(disagreeButton, new PrivacyDisagreeClickListener(this, actionDispatcher2, 1));
                                            return;
                                        }
                                    } else {
                                        actionMissingId = R.id.checkbox;
                                    }
                                } else {
                                    actionMissingId = R.id.btn_agree;
                                }
                            } else {
                                actionMissingId = R.id.agree_text;
                            }
                            String message = "Missing required view with ID: "
                                    .concat(actionView.getResources().getResourceName(actionMissingId));
                            // Thrown when any of the default layout's four lookups fails, after
                            // the main layout was already set on the dialog.
                            throw new NullPointerException(message);
                        }
                    }
                }
            }
        }
        // Reached when any of the main layout's five lookups fails. The message is the fixed
        // prefix plus the full resource name of missingId.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Same lookup as KoinComponentHolder: the Koin instance held by GlobalContext.
        return GlobalContext.INSTANCE.get();
    }

    /** The text with every span laid over all of it. */
    private static SpannableStringBuilder spanAll(CharSequence text, Object[] spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Object span : spans) {
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins it and text
            // inserted at its end does not. Each span in the array covers the whole text, from 0
            // to its length.
            builder.setSpan(span, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
