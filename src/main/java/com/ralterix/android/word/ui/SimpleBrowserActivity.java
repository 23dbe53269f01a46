/*
 * Shows a web page in an in-app WebView under a top bar with a back button and a progress bar
 * driven through a handler. createContentView binds the four required child views. initView builds
 * and configures a SimpleWebView and adds it to the container. loadIntentData then reads the "url"
 * and "title" extras, loads the page and shows the loading view. loadIntentData and
 * sendProgressMessage depend on fields that initView sets, so calling them earlier throws
 * UninitializedPropertyAccessException.
 */
package com.ralterix.android.word.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import app.ui.BrowserWebViewClient;
import app.ui.ProgressHandler;

import app.util.CommonUtils;

import browser.BrowserChromeClient;

import com.ralterix.android.word.databinding.ActivitySimpleBrowserBinding;
import com.ralterix.android.word.views.SimpleWebView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.whxm.officewords.R;

import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

import listener.ClickDispatcher;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.CoreUtils;

public final class SimpleBrowserActivity extends BaseActivity {
    public ActivitySimpleBrowserBinding binding;

    /**
     * Takes the "title" extra as given, even null, then any later non-empty title passed to
     * setTopBarTitle.
     */
    public String pageTitle;

    public ProgressHandler progressHandler;

    public SimpleWebView webView;

    public static final int STATE_INIT = 0;

    @Override
    public final View createContentView() {
        View root = this.getLayoutInflater().inflate(R.layout.activity_simple_browser, null, false);

        // id follows the view being looked up, so the exception names the first required view that
        // is missing, in the order top bar, loading view, progress bar, container.
        int id = R.id.layout_top_bar;
        QMUITopBarLayout topBarLayout = (QMUITopBarLayout) ViewBindings.findChildViewById(root, R.id.layout_top_bar);
        if (topBarLayout != null) {
            id = R.id.loadingView;
            QMUILoadingView loadingView = (QMUILoadingView) ViewBindings.findChildViewById(root, R.id.loadingView);
            if (loadingView != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_bar);
                if (progressBar != null) {
                    id = R.id.web_view_container;
                    QMUIWebViewContainer container = (QMUIWebViewContainer) ViewBindings.findChildViewById(root,
                            R.id.web_view_container);
                    if (container != null) {
                        QMUIConstraintLayout layout = (QMUIConstraintLayout) root;
                        this.binding = new ActivitySimpleBrowserBinding(layout, topBarLayout, loadingView, progressBar,
                                container);
                        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                        return layout;
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final boolean shouldShowTopBar() {
        // The layout's own QMUITopBarLayout serves as the bar, in place of the base activity's.
        return false;
    }

    @Override
    public final void loadIntentData() {
        // A missing "url" extra becomes "", which skips loading below but still shows the loading
        // view.
        String url = this.getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }

        String title = this.getIntent().getStringExtra("title");
        // The field gets the raw extra, but the bar is updated only when the title is non-empty,
        // so a null title leaves the bar's title unchanged.
        setTopBarTitle(this.pageTitle = title);
        if (url.length() > 0) {
            WebView currentWebView = this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }

            currentWebView.loadUrl(url);
        }

        ActivitySimpleBrowserBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        QMUILoadingView loadingView = currentBinding.loadingView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
        // Shown on every call, whether or not a URL was loaded.
        CommonUtils.showView(loadingView);
    }

    public final void setTopBarTitle(String title) {
        // Null or empty titles are ignored, so a page with no title cannot blank out the title
        // already shown.
        if (title != null && title.length() != 0) {
            pageTitle = title;
            ActivitySimpleBrowserBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.layoutTopBar.setTitle(title);
        }
    }

    @Override
    public final void initStatusBar() {
        ImmersionBar helper = ImmersionBar.with(this);
        helper.fitsSystemWindows(true);
        helper.statusBarDarkFont(true);
        int color = ContextCompat.getColor(this, R.color.white);
        helper.getBarParams().statusBarColor = color;
        helper.init();
    }

    @Override
    public final void initView() {
        ActivitySimpleBrowserBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = currentBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // Needed before any sendProgressMessage call, since that method reads this field.
        progressHandler = new ProgressHandler(progressBar);
        SimpleWebView newWebView = new SimpleWebView(this, null, android.R.attr.webViewStyle);
        // Removing these names means page scripts cannot reach any Java object registered under
        // them.
        newWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        newWebView.removeJavascriptInterface("accessibility");
        newWebView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = newWebView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "getSettings(...)");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network, ignoring cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Fixed at 100 percent, so the system font size setting does not scale page text.
        webSettings.setTextZoom(100);
        // Value 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE: an HTTPS page may load some
        // HTTP content.
        webSettings.setMixedContentMode(2);
        StringBuilder builder = new StringBuilder();
        float density = QMUIDisplayHelper.DENSITY;
        StringBuilder screenSize = builder.append(this.getResources().getDisplayMetrics().widthPixels).append('x');
        int displayHeight = this.getResources().getDisplayMetrics().heightPixels;
        // With the full-screen gesture setting on, the reported height excludes the navigation bar
        if (QMUIDeviceHelper.isMIUI() && Settings.Global.getInt(this.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            int resourceId = this.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int height = resourceId > 0 ? this.getResources().getDimensionPixelSize(resourceId) : -1;
            displayHeight += height;
        }

        String screen = screenSize.append(displayHeight).toString();
        // Gives app version, SDK level, screen as widthxheight, and density as Scale. For example,
        // SDK 33, screen 1080x2466, density 3.0 produces "...(Android; 33; Screen/1080x2466;
        // Scale/3.0)".
        String customUA = "Brightleaf/" + CoreUtils.getVersionName(this) + " (Android; " + Build.VERSION.SDK_INT + "; Screen/" + screen + "; Scale/" + this.getResources().getDisplayMetrics().density + ")";
        String oldUA = newWebView.getSettings().getUserAgentString();
        Intrinsics.checkNotNullExpressionValue(oldUA, "getUserAgentString(...)");
        // The suffix is added only if the agent does not already contain it, so the default agent
        // is kept and the suffix is not added twice.
        if (!StringsKt.contains(oldUA, customUA, false)) {
            newWebView.getSettings().setUserAgentString(oldUA + " " + customUA);
        }

        this.webView = newWebView;
        newWebView.setWebChromeClient(new BrowserChromeClient(this, 3));
        QMUIWebView clientWebView = this.webView;
        if (clientWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        clientWebView.setWebViewClient(new BrowserWebViewClient(this));
        View focusView = this.webView;
        if (focusView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // 130 is View.FOCUS_DOWN; focusing the WebView lets it take key and text input at once.
        focusView.requestFocus(130);
        ActivitySimpleBrowserBinding containerBinding = binding;
        if (containerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        QMUIWebView containerWebView = this.webView;
        if (containerWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // Added to the container only after its clients are set, so the first page load goes
        // through them.
        containerBinding.webViewContainer.addWebView(containerWebView, false);
        ActivitySimpleBrowserBinding topBarBinding = binding;
        if (topBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        QMUIAlphaImageButton imageButton = topBarBinding.layoutTopBar.addLeftImageButton(R.drawable.icon_back_black, R.id.icon_back);
        imageButton.setOnClickListener(new ClickDispatcher(this, 8));
    }

    /**
     * Message.obtain(handler) sets the handler as the message target. what carries the percent,
     * arg1 the duration and arg2 the delay, and ProgressHandler reads them back from those fields.
     */
    public static final void sendProgressMessage(SimpleBrowserActivity activity, int percent, int duration, int delay) {
        ProgressHandler handler = activity.progressHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressHandler");
            throw null;
        }
        Message message = Message.obtain(handler);
        message.what = percent;
        message.arg1 = duration;
        message.arg2 = delay;
        Handler target = activity.progressHandler;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressHandler");
            throw null;
        }
        target.sendMessage(message);
    }


}
