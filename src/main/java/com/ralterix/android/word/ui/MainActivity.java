/*
 * Runs the app's main screen: it binds a three-page ViewPager2 with a matching bottom tab bar,
 * starts a chain of launch steps, and reacts to EventBus events. createContentView must run before
 * initView and the event handlers, because they all read binding and throw if it is unset.
 * initView builds an ordered list of flow nodes, enters the first one that accepts entry, then
 * wires the pager and the tab segment together. onResume and the event handlers launch their work
 * in the lifecycle scope, so that work is cancelled when the activity is destroyed.
 */
package com.ralterix.android.word.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.ActivityHooks;
import app.callback.DialogNode;
import app.callback.EventReceiver;
import app.callback.FlowNode;
import app.callback.FreeAdLaunchTask;
import app.callback.InterstitialNode;
import app.callback.WorkFlow;

import app.dialog.AppConfig;
import app.dialog.KeyValueStore;

import app.dialogs.ViewModelSupplier;

import app.ui.DictionaryReviewCheck;
import app.ui.LifecycleCollector;
import app.ui.UserInfoLoad;
import app.ui.ViewModelInitializer;

import app.util.CoreUtils;
import app.util.CoroutineBuilders;
import app.util.MiscUtils;

import org.greenrobot.eventbus.Subscribe;

import kotlin.collections.CollectionsKt;

import com.pelsavel.android.me.repository.localcache.AdLocalCache;
import com.ralterix.android.word.databinding.ActivityMainBinding;
import com.ralterix.android.word.event.MainTabSwitchEvent;
import com.ralterix.android.word.ui.adapter.ViewPagerFragmentAdapter;
import com.ralterix.android.word.ui.fragment.NewTabHomeFragment;
import com.ralterix.android.word.ui.fragment.TabFileFragment;
import com.ralterix.android.word.ui.fragment.TabMineFragment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.whxm.officewords.R;

import events.CloseEvent;

import java.util.Iterator;
import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import model.TabData;

import org.greenrobot.eventbus.ThreadMode;

import com.gyf.immersionbar.ImmersionBar;
import kotlin.jvm.internal.Intrinsics;


public final class MainActivity extends BaseActivity implements ActivityHooks {

    public static final int STATE_INIT = 0;
    /**
     * Set only by createContentView. Every later reader checks it first and throws
     * UninitializedPropertyAccessException naming "binding" if the view was never built.
     */
    public ActivityMainBinding binding;
    public final Lazy userInfoViewModel;
    public final Lazy userDataStore;
    public final Lazy tabSwitchAdViewModel;
    public final Lazy vipViewModel;
    public final Lazy freeAdViewModel;
    public final Lazy dictionaryViewModel;


    /**
     * Each field is created through the lazy helper with the given kotlin LazyThreadSafetyMode, so
     * its supplier runs on the first get() and not during construction. SYNCHRONIZED fields lock,
     * so concurrent first reads share one instance.
     */
    public MainActivity() {
        this.userInfoViewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED,
                new ViewModelSupplier(this,  1
                ));
        this.userDataStore = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED,
                new ViewModelSupplier(this, 2
                ));
        // NONE does no locking, so this value and freeAdViewModel must first be read on a single
        // thread, such as the main thread.
        this.tabSwitchAdViewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.NONE,
                new ViewModelInitializer(this, 0));
        this.vipViewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED,
                new ViewModelSupplier(this, 3
                ));
        this.freeAdViewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.NONE,
                new ViewModelInitializer(this, 1));
        this.dictionaryViewModel = MiscUtils.createLazyByMode(LazyThreadSafetyMode.SYNCHRONIZED,
                new ViewModelSupplier(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Channel "004" runs the review check; every other channel clears the review flag
        if (Intrinsics.areEqual(AppConfig.accountService, "004")) {
            // The check runs again on every resume, and the lifecycle scope cancels it if the
            // activity is destroyed first.
            final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
            CoroutineBuilders.launch(scope, null, null, new DictionaryReviewCheck(this, null), 3);
        }else{
            // initView reads this "is_review" flag, together with the channel test, to decide
            // whether to queue the VIP dialog node.
            KeyValueStore.put(Boolean.FALSE, "is_review");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onWordCovertEvent(CloseEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Called on the main thread for each posted CloseEvent; it reloads user info in the
        // lifecycle scope, so a load still running is cancelled with the activity.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new UserInfoLoad(this, null), 3);
    }

    @Override
    public final void checkCacheData() {
        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // Cache checking is collected in the lifecycle scope, so it stops when the activity is
        // destroyed.
        CoroutineBuilders.launch(scope, null, null, new LifecycleCollector(this, null), 3);
    }

    @Override
    public final View createContentView() {
        View root = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);

        // id always holds the view currently being looked up, so if a lookup fails, the exception
        // names the first missing view. For example, if divider is found but tab_segment is not,
        // the message names tab_segment.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(root, R.id.divider);
        if (divider != null) {
            id = R.id.tab_segment;
            QMUITabSegment2 tabSegment = (QMUITabSegment2) ViewBindings.findChildViewById(root, R.id.tab_segment);
            if (tabSegment != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.view_pager);
                if (viewPager != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    // The binding is stored only once all three children are found; the root is
                    // then returned as the content view.
                    this.binding = new ActivityMainBinding(layout, divider, tabSegment, viewPager);
                    Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                    return layout;
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void toMainTabSwitchEvent(MainTabSwitchEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ActivityMainBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Jumps with no scroll animation. ViewPager2 clamps the position into the adapter's range,
        // so with three pages a value of 5 lands on page 2.
        currentBinding.viewPager.setCurrentItem(event.getPosition(), false);
    }

    @Override
    public final void initStatusBar() {
        ImmersionBar helper = ImmersionBar.with(this);
        // Dark status bar icons, for a light status bar background.
        helper.statusBarDarkFont(true);
        helper.init();
    }

    @Override
    public final void initView() {
        super.initView();
        // Nodes run in the order they are added: interstitial, optional VIP dialog, interstitial,
        // then the disclaimer dialog and an interstitial if needed.
        List flow = CollectionsKt.createListBuilder();

        flow.add(new InterstitialNode(this));

        AdLocalCache cache = AdLocalCache.INSTANCE;
        boolean vipPromptUsed = cache.getVipDialogShowed();
        // Review mode holds if the stored flag is true or the channel is "004". Either one keeps
        // the VIP dialog node out of the flow.
        boolean inReview = (Boolean) KeyValueStore.get(Boolean.FALSE, "is_review") ||
                Intrinsics.areEqual(AppConfig.accountService, "004");

        // The VIP dialog is queued only once, while the cache says it has not yet been shown.
        if (!vipPromptUsed && !inReview) {
            flow.add(new DialogNode(this,this ,1));
        }
        flow.add(new InterstitialNode(this));

        if (!cache.isPrivacyAgree()) {
            // Condition: disclaimer not accepted
            flow.add(new DialogNode(this,this, 0));
            flow.add(new InterstitialNode(this));
        }

        // build freezes the list; the WorkFlow gets it together with the task passed alongside it.
        List flattenedFlow = CollectionsKt.build(flow);
        FreeAdLaunchTask launchTask = new FreeAdLaunchTask(this, 1);
        WorkFlow workFlow = new WorkFlow(flattenedFlow, launchTask);
        Iterator nodeIterator = workFlow.nodes.iterator();

        // Start the flow at the first node that can be entered
        FlowNode firstNode;
        // The loop skips nodes whose canEnter is false. For example, with the VIP prompt already
        // used and the disclaimer accepted, the list holds two InterstitialNodes, and the first
        // one that can enter becomes the current node. If no node can enter, the node is set to
        // null and nothing starts.
        while(true) {
            if (nodeIterator.hasNext()) {
                Object element = nodeIterator.next();
                FlowNode candidate = (FlowNode)element;
                if (!candidate.canEnter()) {
                    continue;
                }

                firstNode = (FlowNode)element;
                break;
            }

            firstNode = null;
            break;
        }

        // The current node is stored on the workflow before enter is called, so the node can use
        // workFlow to hand off to the next step.
        workFlow.node = firstNode;
        if (workFlow.node != null) {
            workFlow.node.enter(workFlow, null);
        }
        // While the main screen lives, a shortcut's launch hand-off (EventBus.launchSend) goes to it.
        EventReceiver.receive(this);

        ActivityMainBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewPager2 viewPager = currentBinding.viewPager;
        // Swiping is off, so the page changes only through tab clicks or MainTabSwitchEvent.
        viewPager.setUserInputEnabled(false);
        List fragments = CollectionsKt.listOf(new BaseFragment[]{new NewTabHomeFragment(), new TabFileFragment(), new TabMineFragment()});
        // A limit equal to the page count (3) keeps all three fragments created once they are
        // first shown, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // The adapter is tied to the activity's fragment manager and lifecycle, so fragment state
        // follows the activity.
        viewPager.setAdapter(new ViewPagerFragmentAdapter(supportFragmentManager, lifecycle, fragments));
        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        QMUITabSegment2 segment = currentBinding.tabSegment;
        Intrinsics.checkNotNull(segment);
        Context context = segment.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Dimensions in this method are dp values times display density. For example, 5 dp at
        // density 3.0 is 15 px of top padding.
        int paddingTop = (int)(5 * context.getResources().getDisplayMetrics().density);
        segment.setPadding(0, paddingTop, 0, 0);
        QMUITabBuilder builder = segment.tabBuilder();
        builder.setGravity(48);
        builder.setIconPosition(1);


        Typeface normalTypeface = Typeface.DEFAULT;
        Typeface selectedTypeface = Typeface.DEFAULT_BOLD;
        builder.setTypeface(normalTypeface, selectedTypeface);
        int normalColor = this.getColor(R.color.main_tab_normal);
        builder.setNormalColor(normalColor);
        int selectedColor = this.getColor(R.color.main_tab_select);
        builder.setSelectColor(selectedColor);
        Context widthContext = segment.getContext();
        Intrinsics.checkNotNullExpressionValue(widthContext, "context");
        // 24 dp icons: 72 by 72 px at density 3.0. The int cast truncates, so 24 dp at density 1.5
        // gives 36 px.
        int iconWidth = (int)(24 * widthContext.getResources().getDisplayMetrics().density);
        Context heightContext = segment.getContext();
        Intrinsics.checkNotNullExpressionValue(heightContext, "context");
        int iconHeight = (int)(24 * heightContext.getResources().getDisplayMetrics().density);
        builder.setNormalIconSizeInfo(iconWidth, iconHeight);
        Context context1 = segment.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        // This first text size uses scaledDensity, so it follows the user's font scale.
        int normalTextSize = (int)(12 * context1.getResources().getDisplayMetrics().scaledDensity);
        Context context2 = segment.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        int selectedTextSize = (int)(12 * context2.getResources().getDisplayMetrics().scaledDensity);
        builder.setTextSize(normalTextSize, selectedTextSize);
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeNormalWithTintColor(false);
        builder.skinChangeSelectedWithTintColor(false);
        String homeTitle = this.getString(R.string.main_tab_1);
        Intrinsics.checkNotNullExpressionValue(homeTitle, "getString(...)");
        Drawable homeNormal = CoreUtils.getDrawable(R.mipmap.ic_main_tab_home_normal);
        Intrinsics.checkNotNullExpressionValue(homeNormal, "getDrawable(...)");
        Drawable homeSelected = CoreUtils.getDrawable(R.mipmap.ic_main_tab_home_select);
        Intrinsics.checkNotNullExpressionValue(homeSelected, "getDrawable(...)");
        TabData tabHome = new TabData(homeTitle, homeNormal, homeSelected);
        // The local tab's resources are still loaded, but the tab itself is not added
        Intrinsics.checkNotNullExpressionValue(this.getString(R.string.main_tab_2), "getString(...)");
        Intrinsics.checkNotNullExpressionValue(CoreUtils.getDrawable(R.mipmap.ic_main_tab_local_normal), "getDrawable(...)");
        Intrinsics.checkNotNullExpressionValue(CoreUtils.getDrawable(R.mipmap.ic_main_tab_local_select), "getDrawable(...)");
        String fileTitle = this.getString(R.string.main_tab_3);
        Intrinsics.checkNotNullExpressionValue(fileTitle, "getString(...)");
        Drawable fileNormal = CoreUtils.getDrawable(R.mipmap.ic_main_tab_file_normal);
        Intrinsics.checkNotNullExpressionValue(fileNormal, "getDrawable(...)");
        Drawable fileSelected = CoreUtils.getDrawable(R.mipmap.ic_main_tab_file_select);
        Intrinsics.checkNotNullExpressionValue(fileSelected, "getDrawable(...)");
        TabData tabFile = new TabData(fileTitle, fileNormal, fileSelected);
        String mineTitle = this.getString(R.string.main_tab_4);
        Intrinsics.checkNotNullExpressionValue(mineTitle, "getString(...)");
        Drawable mineNormal = CoreUtils.getDrawable(R.mipmap.ic_main_tab_mine_normal);
        Intrinsics.checkNotNullExpressionValue(mineNormal, "getDrawable(...)");
        Drawable mineSelected = CoreUtils.getDrawable(R.mipmap.ic_main_tab_mine_select);
        Intrinsics.checkNotNullExpressionValue(mineSelected, "getDrawable(...)");
        TabData tabMine = new TabData(mineTitle, mineNormal, mineSelected);

        ActivityMainBinding dividerBinding = binding;
        if (dividerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View divider = dividerBinding.divider;
        Intrinsics.checkNotNullExpressionValue(divider, "divider");
        divider.getVisibility();
        Context context3 = segment.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        // This second setTextSize call comes before any tab is built, so the tabs get these
        // density-based sizes. 12 dp becomes 36 px at density 3.0 whatever the font scale.
        int normalSize = (int)(12 * context3.getResources().getDisplayMetrics().density);
        Context context4 = segment.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "context");
        int selectedSize = (int)(12 * context4.getResources().getDisplayMetrics().density);
        builder.setTextSize(normalSize, selectedSize);
        Context context5 = segment.getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "context");
        // 2 dp between icon and label, which is 6 px at density 3.0.
        builder.setIconTextGap((int)(2 * context5.getResources().getDisplayMetrics().density));

        // The tab order (home, file, mine) matches the fragment order in the adapter, so tab i
        // selects page i once the segment is linked to the pager.
        for (TabData tab : (List<TabData>) CollectionsKt.listOf(new TabData[]{tabHome, tabFile, tabMine})) {
            builder.setText(tab.title);
            builder.setNormalDrawable(tab.normalIcon);
            builder.setSelectedDrawable(tab.selectedIcon);
            // The same builder is reused: each pass overwrites the text and drawables, while the
            // styling set above carries over to every tab.
            QMUITab tabItem = builder.build(this);
            segment.addTab(tabItem);
        }

        // Called after all tabs are added, so the segment lays out the tabs it now holds.
        segment.notifyDataChanged();
        segment.setOnTabClickListener(new app.dispatch.DispatchingCallback(this, 20));

        ActivityMainBinding pagerBinding = binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Linked last, once the pager has its adapter and the segment has its tabs, so selection
        // stays in step both ways.
        segment.setupWithViewPager(pagerBinding.viewPager);
    }


}
