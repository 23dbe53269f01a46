/*
 * Robolectric tests that drive the 我的 tab, phone and WeChat login, logout, account deletion, the
 * VIP purchase and the free-uses reward against LocalBackend. The backend starts once for the
 * class, and Koin is stopped after each test so that the next test's app can start its own. Most
 * tests begin with mainOnMine, which gives a guest session on the 我的 tab. They log in through
 * logIn with a phone number no other test uses, so each login is a new user. The click helper
 * waits out the click guard and returns the screen a click started, and waitFor lets the app's
 * threads run until a condition holds.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import backend.LocalBackend;
import com.alipay.sdk.app.PayTask;
import com.pelsavel.android.me.repository.localcache.AdLocalCache;
import com.ralterix.android.word.event.MainTabSwitchEvent;
import com.ralterix.android.word.ui.MainActivity;
import com.ralterix.android.word.ui.mine.LoginActivity;
import com.ralterix.android.word.ui.mine.SettingActivity;
import com.ralterix.android.word.ui.mine.VipActivity;
import com.ralterix.android.word.ui.mine.WeChatLoginActivity;
import com.pelsavel.android.me.activity.LocalRewardActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import app.dialogs.WxSdkService;
import org.koin.java.KoinJavaComponent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 我的 and the account: its rows, phone login, the settings' delete account, the VIP purchase. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Started once for the class, so its orders, SMS codes and users stay across tests.
     */
    @BeforeClass
    public static void startBackend() {
        LocalBackend.start();
    }

    /**
     * Koin's startKoin refuses to run while a context is still active, so each test's application
     * needs the previous context stopped.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void mineRowsOpenTheirScreensAndAGuestIsAskedToLogIn() {
        // Each row is clicked as a guest, and each entry records the screen it opened.
        MainActivity main = mainOnMine();
        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.tv_setting, R.id.tv_vip, R.id.tv_feedback, R.id.tv_about, R.id.tv_user_info_list,
                R.id.tv_third_info_list, R.id.tv_privacy_policy, R.id.tv_user_agreement}) {
            Intent next = click(main, id);
            String title = next.getStringExtra("title");
            // The greedy regex removes everything up to the last dot, so ".ui.mine.LoginActivity"
            // becomes "LoginActivity"; the browser rows also add their title extra.
            opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", "") + (title == null ? "" : " " + title));
        }
        // For a guest, the settings and VIP rows both lead to the login screen instead of their
        // own screens.
        assertEquals(List.of("LoginActivity", "LoginActivity", "FeedbackActivity", "AboutUsActivity",
                "SimpleBrowserActivity 个人信息收集清单", "SimpleBrowserActivity 第三方信息共享清单",
                "SimpleBrowserActivity 隐私政策", "SimpleBrowserActivity 用户协议"), opened);
        // Contact service opens a dialog instead of a screen.
        main.findViewById(R.id.tv_contact_service).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPhoneLoginShowsTheUserOnMineAndDeletingTheAccountCountsDownFirst() {
        MainActivity main = mainOnMine();
        logIn(main, "13800000021");

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, click(main, R.id.tv_setting)).setup().get();
        // Delete account opens a confirm dialog whose button starts disabled and counts down.
        settings.findViewById(R.id.tv_logoff).performClick();
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        assertEquals("注销(5)", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        // waitFor keeps the main looper running until the countdown enables the button, for up to
        // 10 s.
        assertTrue(AdFacadeTest.waitFor(confirm::isEnabled));
        confirm.performClick();
        assertTrue(AdFacadeTest.waitFor(settings::isFinishing));
        // After deletion the settings screen closes and the tab shows the guest name again.
        assertTrue(AdFacadeTest.waitFor(() -> text(main, R.id.tv_nickname).equals(main.getString(R.string.mine_guest))));
    }

    @Test
    public void theVipPurchaseStaysUnpaidUntilTheOrderIsPaid() {
        MainActivity main = mainOnMine();
        logIn(main, "13800000022");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, click(main, R.id.tv_vip)).setup().get();
        LinearLayout plans = vip.findViewById(R.id.ll_plans);
        // Plans are loaded from the backend, so the test waits until at least one row exists.
        assertTrue(AdFacadeTest.waitFor(() -> plans.getChildCount() > 0));
        vip.findViewById(R.id.rb_alipay).performClick();
        vip.findViewById(R.id.tv_pay).performClick();
        // the member agreement first
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Without a preset pay result the first attempt still creates an order but ends in the
        // cancelled message, and the state stays not VIP.
        assertTrue(AdFacadeTest.waitFor(() -> LocalBackend.lastOrderNo() != null && ShadowDialog.getLatestDialog().isShowing()
                && DocsScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付已取消")));
        assertEquals(vip.getString(R.string.mine_not_vip), text(vip, R.id.tv_vip_state));

        // The preset result applies to the next pay attempt.
        PayTask.setNextResult(Map.of("resultStatus", "9000"));
        String unpaid = LocalBackend.lastOrderNo();
        vip.findViewById(R.id.tv_pay).performClick();
        // The second click places a new order, found by its number differing from the unpaid one.
        assertTrue(AdFacadeTest.waitFor(() -> !unpaid.equals(LocalBackend.lastOrderNo())));
        // Only the backend marking the order paid finishes the screen and updates the VIP state on
        // the main screen.
        LocalBackend.markPaid(LocalBackend.lastOrderNo());
        assertTrue(AdFacadeTest.waitFor(vip::isFinishing));
        assertTrue(AdFacadeTest.waitFor(() -> text(main, R.id.tv_vip_state).startsWith("会员有效期至")));
    }

    @Test
    public void weChatLoginAsksForTheAgreementThenLogsInWithWeChatsCodeAndLogOutEndsIt() {
        MainActivity main = mainOnMine();
        WeChatLoginActivity login = Robolectric.buildActivity(WeChatLoginActivity.class).setup().get();
        // The agreement box is unticked, so the login click asks for the agreement first.
        click(login, R.id.btn_login);
        // the agreement dialog; agreeing ticks the box and asks WeChat, which this machine hasn't
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.cb_agreement)).isChecked());
        // WeChat is not installed under Robolectric, so after the agreement the app shows the
        // install prompt.
        assertTrue(AdFacadeTest.waitFor(() -> DocsScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先安装微信")));

        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // The test hands the SDK service an auth response the way WeChat would return it after the
        // user agrees.
        answer.code = "wx-code-31";
        ((WxSdkService) KoinJavaComponent.get(WxSdkService.class)).onAuthResp(answer);
        // With the code exchanged, the login screen closes and 我的 shows a WeChat user name.
        assertTrue(AdFacadeTest.waitFor(login::isFinishing));
        assertTrue(AdFacadeTest.waitFor(() -> text(main, R.id.tv_nickname).startsWith("微信用户")));

        // log out in the settings: a guest again
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, click(main, R.id.tv_setting)).setup().get();
        // Logout needs confirmation in a dialog, then the tab returns to the guest name.
        settings.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AdFacadeTest.waitFor(settings::isFinishing));
        assertTrue(AdFacadeTest.waitFor(() -> text(main, R.id.tv_nickname).equals(main.getString(R.string.mine_guest))));
    }

    @Test
    public void aNewUserClaimsTheFreeUsesWithARewardVideo() {
        logIn(mainOnMine(), "13800000024");
        // The flag is cleared after mainOnMine set it, so the next main screen shows the free-uses
        // prompt.
        AdLocalCache.INSTANCE.setVipDialogShowed(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // closingAds closes the ads in the way, up to 100 times, until a dialog with a confirm
        // button shows.
        assertTrue(MainFlowTest.closingAds(main, 100, () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null));
        // Waits out the click guard before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // the reward video, in-house or the network's, watched to its end
        for (int i = 0; i < 30 && !tip().contains("领取成功"); i++) {
            // Each round checks whether a reward video screen was started. Only the app's own
            // video screen is played: its completion listener fires and the close button is
            // clicked.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(LocalRewardActivity.class.getName())) {
                LocalRewardActivity video = Robolectric.buildActivity(LocalRewardActivity.class, next).setup().get();
                shadowOf(video.getVideoView()).getOnCompletionListener().onCompletion(null);
                video.binding.tvClose.performClick();
            }
            // The condition is always false, so this just runs the looper and sleeps for ten 100
            // ms steps, about one second.
            AdFacadeTest.waitFor(() -> false, 10);
        }
        assertTrue(tip().contains("领取成功"));
        // Claiming the reward also sets the shown flag, so the prompt is not offered again.
        assertTrue(AdLocalCache.INSTANCE.getVipDialogShowed());
    }

    /** The texts of the dialogs shown so far. */
    private static List<String> tip() {
        List<String> texts = new ArrayList<>();
        // Gathers text from every dialog shown, so a message still counts after a later dialog
        // covers it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) texts.addAll(DocsScreens.texts(dialog.getWindow().getDecorView()));
        return texts;
    }

    /** The main screen after the privacy consent and the start's guest session, on its 我的 tab. */
    private static MainActivity mainOnMine() {
        // Consent is given so the start is not held at the privacy step. The VIP flag is set so
        // the free-uses prompt stays away.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        AdLocalCache.INSTANCE.setVipDialogShowed(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Tab 2 is 我的, switched to through the same event the app posts.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MainTabSwitchEvent(2));
        // A guest name on the tab shows that the start's guest session is in place.
        assertTrue(AdFacadeTest.waitFor(() -> text(main, R.id.tv_nickname).equals(main.getString(R.string.mine_guest))));
        return main;
    }

    /** Logs in from 我的 with phone and SMS code through the login screen. */
    private static void logIn(MainActivity main, String mobile) {
        // As a guest, the settings row opens the login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, click(main, R.id.tv_setting)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        TextView send = login.findViewById(R.id.tv_send_code);
        send.performClick();
        // Waits until the backend has issued a code and the send button is disabled by its
        // countdown.
        assertTrue(AdFacadeTest.waitFor(() -> LocalBackend.lastSmsCode(mobile) != null && !send.isEnabled()));
        // The button's label becomes a seconds countdown while disabled.
        assertTrue(send.getText().toString().matches("\\d+s后重新获取"));
        ((EditText) login.findViewById(R.id.et_code)).setText(LocalBackend.lastSmsCode(mobile));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // A successful login closes the login screen.
        assertTrue(AdFacadeTest.waitFor(login::isFinishing));
        // the backend names a new user after the phone's last four digits
        assertTrue(AdFacadeTest.waitFor(() -> text(main, R.id.tv_nickname).equals("用户" + mobile.substring(7))));
    }

    /** Clicks a view past the click guard; the screen it started. */
    private static Intent click(Activity activity, int id) {
        // Advancing the clock 300 ms gets past the click guard, which would drop a click that
        // comes too soon after the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        activity.findViewById(id).performClick();
        // Runs the posted work so the started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return MainFlowTest.nextScreen(activity);
    }

    /**
     * Reads a TextView's current text as a plain string.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
