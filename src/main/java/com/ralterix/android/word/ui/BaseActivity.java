package com.ralterix.android.word.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import kotlin.jvm.functions.Function1;

/**
 * The base of the app's screens. The subclasses override its hooks under several names (one set
 * per group of screens); onCreate calls them all, in this order:
 * content view (createContentView, inflateRootView, inflateContentView: the first non-null one),
 * status bar (initStatusBar, then initImmersionBar if isImmersionEnabled()), initEventBus, views (initView, initContentView,
 * initViewExtra), intent data (loadIntentData, initIntentData), initData, initObservers,
 * click listeners (initListener, initClickListeners, setListener, bindClickListeners),
 * loadData / loadMemoList, and checkCacheData.
 */
public class BaseActivity extends AppCompatActivity {
    private View contentView;
    private QMUITopBarLayout topBar;
    private QMUIAlphaImageButton backButton;
    private String topBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = createContentView();
        if (content == null) {
            content = inflateRootView();
        }
        if (content == null) {
            content = inflateContentView();
        }
        if (content != null) {
            contentView = content;
            setContentView(content);
        }
        initStatusBar();
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        initEventBus();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });
        initView();
        initContentView();
        initViewExtra();
        loadIntentData();
        initIntentData();
        initData();
        initObservers();
        initListener();
        initClickListeners();
        setListener();
        bindClickListeners();
        loadData();
        loadMemoList();
        checkCacheData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // ---- content view

    public View createContentView() {
        return null;
    }

    public View inflateRootView() {
        return null;
    }

    public View inflateContentView() {
        return null;
    }

    // ---- status bar

    /** Dark status-bar icons unless isStatusBarDark() is false; drawn under a transparent bar when immersive or full screen. */
    public void initStatusBar() {
        Window window = getWindow();
        if (isImmersive() || isStatusBarFullScreen() || isTransparentStatus()) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isStatusBarDark());
    }

    public void initImmersionBar() {
    }

    public boolean isStatusBarDark() {
        return true;
    }

    public boolean isImmersive() {
        return false;
    }

    public boolean isStatusBarFullScreen() {
        return false;
    }

    public boolean isTransparentStatus() {
        return false;
    }

    /** Whether initImmersionBar runs. */
    public boolean isImmersionEnabled() {
        return true;
    }

    /** Swipe-back is asked for by some screens; QMUI 2's core library has no swipe-back layout, so it stays off. */
    public boolean useSwipeBack() {
        return true;
    }

    // ---- event bus

    /** Subscribers get their events while the screen lives; true for every screen that does not say otherwise. */
    public boolean useEventBus() {
        return true;
    }

    public void initEventBus() {
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // A screen without subscriber methods has nothing to register.
            }
        }
    }

    // ---- views, data, listeners

    public void initView() {
    }

    public void initContentView() {
    }

    public void initViewExtra() {
    }

    public void loadIntentData() {
    }

    public void initIntentData() {
    }

    public void initData() {
    }

    public void initObservers() {
    }

    public void initListener() {
    }

    public void initClickListeners() {
    }

    public void setListener() {
    }

    public void bindClickListeners() {
    }

    public void loadData() {
    }

    public void loadMemoList() {
    }

    public void checkCacheData() {
    }

    /** Back key and the top bar's back button. */
    public void onBack() {
        finish();
    }

    // ---- top bar: a QMUI top bar above the content, added on first use when shouldShowTopBar()

    public boolean shouldShowTopBar() {
        return true;
    }

    /** Adds the top bar with its back button (which calls onBack) and the title set so far. */
    public void setupTopBar() {
        QMUITopBarLayout bar = topBar();
        if (bar != null && backButton == null) {
            backButton = bar.addLeftBackImageButton();
            backButton.setOnClickListener(v -> onBack());
        }
    }

    public void initTitleBar() {
        setupTopBar();
    }

    public void initTopBar() {
        setupTopBar();
    }

    public void setTopBarTitle(String title) {
        topBarTitle = title;
        QMUITopBarLayout bar = topBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    public void setTitleText(String title) {
        setTopBarTitle(title);
    }

    /** The top bar's back button runs this instead of onBack. */
    public void setTopBarClick(Function1<? super View, ?> onClick) {
        setupTopBar();
        if (backButton != null) {
            backButton.setOnClickListener(onClick::invoke);
        }
    }

    private QMUITopBarLayout topBar() {
        if (topBar == null && shouldShowTopBar() && contentView != null && contentView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            parent.removeView(contentView);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            topBar = new QMUITopBarLayout(this);
            column.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            parent.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (topBarTitle != null) {
                topBar.setTitle(topBarTitle);
            }
        }
        return topBar;
    }
}
