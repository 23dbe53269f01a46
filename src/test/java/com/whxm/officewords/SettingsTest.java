/*
 * Drives the repository and UserDataStore against LocalBackend under Robolectric, checking what
 * logout leaves in the stored preferences and how cameraQuota reads the stored user. Every test
 * first waits, through awaitSession, for the guest session the app stores on start, because until
 * then the stored token is null. The helpers store and call reach Kotlin suspend functions from
 * Java by blocking the test thread with runBlocking, so each DataStore read or write finishes
 * before the next assertion. Koin's global context is stopped after each test, while the backend
 * is started once for the class.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import app.fragment.handlers.CameraQuotaKt;
import app.prefs.UserDataStore;
import app.prefs.LoginResponseSaver;
import app.repository.RepositoryImpl;
import backend.LocalBackend;
import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.AssetInfoResponse;
import com.ralterix.android.repository.network.api.model.LoginResponse;
import com.ralterix.android.repository.network.api.service.LoginService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import result.FetchSuccess;

/** Log out against the local backend (what it clears), and the camera quota from the stored user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void startBackend() {
        // Started once before any test, so userByToken and lastSmsCode can be queried from every
        // test.
        LocalBackend.start();
    }

    @After
    public void stopKoin() {
        // GlobalContext outlives each Robolectric application; stopping it lets the next test's
        // application start Koin again instead of meeting an already started context.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void logOutClearsTheStoredSessionAndAGuestSessionFollows() throws InterruptedException {
        String token = logIn("13800000001");
        UserDataStore store = KoinJavaComponent.get(UserDataStore.class);
        // Asset info is stored before logout so that the null usableCount checked later shows
        // logout removed it, not that it was never set.
        call((s, c) -> store.saveAssetInfo(new AssetInfoResponse(1, "", 3, 0, 1, false), c));
        RepositoryImpl repository = KoinJavaComponent.get(RepositoryImpl.class);
        assertTrue(call((s, c) -> repository.logout(c)) instanceof FetchSuccess);

        // One snapshot of the preferences after logout, read once and shared by every check below.
        Preferences stored = store();
        // The old token is unknown to the backend afterwards, so logout reached the server and not
        // only the local store.
        assertNull(LocalBackend.userByToken(token));
        assertNotEquals(token, stored.get(UserDataStore.token));
        assertEquals(Boolean.FALSE, stored.get(UserDataStore.loggedIn));
        assertEquals("", stored.get(UserDataStore.mobile));
        assertNull(stored.get(UserDataStore.usableCount));
        // The replacement token resolves to a backend user flagged isGuest, so logout ends in a
        // fresh guest session rather than in no session.
        assertEquals(Boolean.TRUE, LocalBackend.userByToken(stored.get(UserDataStore.token)).get("isGuest"));
    }

    @Test
    public void theCameraIsOpenWhileUsesAreLeftOrTheUserIsVip() throws InterruptedException {
        awaitSession();
        UserDataStore store = KoinJavaComponent.get(UserDataStore.class);
        // While the last argument is false, cameraQuota follows the third one: 0 gives 0 here and
        // 2 gives 2 below.
        call((s, c) -> store.saveAssetInfo(new AssetInfoResponse(1, "", 0, 0, 1, false), c));
        assertEquals(0, CameraQuotaKt.cameraQuota(store.getUserInfo()));
        call((s, c) -> store.saveAssetInfo(new AssetInfoResponse(1, "", 2, 0, 1, false), c));
        assertEquals(2, CameraQuotaKt.cameraQuota(store.getUserInfo()));
        // With the last argument true and a far-off date, the quota only has to be positive, even
        // with the third argument at 0.
        call((s, c) -> store.saveAssetInfo(new AssetInfoResponse(1, "2099-01-01 00:00:00", 0, 0, 1, true), c));
        assertTrue(CameraQuotaKt.cameraQuota(store.getUserInfo()) > 0);
    }

    /** Logs in with phone and SMS code after the start's guest session, stored as a login stores it; the token. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String logIn(String mobile) throws InterruptedException {
        awaitSession();
        LoginService service = KoinJavaComponent.get(LoginService.class);
        // Sending the code makes the backend record it, and lastSmsCode reads it back for
        // phoneRegister.
        call((s, c) -> service.sendVerifyCode(mobile, c));
        ApiResponse<LoginResponse> response = (ApiResponse<LoginResponse>) call((s, c) ->
                service.phoneRegister(mobile, LocalBackend.lastSmsCode(mobile), c));
        UserDataStore store = KoinJavaComponent.get(UserDataStore.class);
        // The raw Function2 cast lets LoginResponseSaver be passed as the edit transform from
        // Java; the loggedIn check that follows confirms it wrote.
        call((s, c) -> PreferencesKt.edit(store.getDataStore(), (Function2) new LoginResponseSaver(response.getData(), true, null), c));
        assertEquals(Boolean.TRUE, store().get(UserDataStore.loggedIn));
        return response.getData().getToken();
    }

    /** Waits until App's start has stored its guest session, letting the main looper run. */
    private static void awaitSession() throws InterruptedException {
        // Ten-second wall-clock deadline; each round runs pending main-looper work, then sleeps 20
        // ms so that background work can write the token.
        long end = System.currentTimeMillis() + 10_000;
        while (store().get(UserDataStore.token) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no session was stored");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Preferences store() {
        UserDataStore store = KoinJavaComponent.get(UserDataStore.class);
        // FlowKt.first takes a single emission of the DataStore flow, the current preferences, and
        // the test thread blocks until it arrives.
        return (Preferences) call((s, c) -> FlowKt.first(store.getDataStore().getData(), c));
    }

    /** Runs a suspend call on this thread until it returns. */
    private static Object call(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        try {
            // The checked InterruptedException from runBlocking is rethrown as AssertionError, so
            // callers such as store need no throws clause.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
