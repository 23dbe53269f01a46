/*
 * Checks the network layer against a local backend, which is started once for the class before the
 * application starts. Each test first polls the user DataStore for the guest token that the start
 * stores. It then sends calls through the Koin-supplied DictionaryViewModel and its services,
 * running each suspend call to completion on the test thread. Results come back as FetchSuccess or
 * ErrorResult and are compared with the backend's records or the stored values. The review test
 * resets the backend's review flag in a finally block, so the flag cannot carry over to other
 * tests.
 */
package com.whxm.officewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.datastore.preferences.core.Preferences;
import app.di.StartDependencies;
import app.di.InitSuspendLambdaKt;
import app.prefs.UserDataStore;
import app.user.api.DictionaryCall;
import app.user.api.DictionaryViewModel;
import app.user.api.GiveNewCall;
import app.user.api.ResponseMapper;
import app.user.api.VipListCall;
import backend.LocalBackend;
import com.ralterix.android.repository.network.api.model.DictionaryResponse;
import com.ralterix.android.repository.network.api.model.VipResponse;
import java.util.Map;
import java.util.function.Predicate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import result.ErrorResult;
import result.FetchSuccess;

/**
 * The network layer against the local backend (stubs/backend): App's start runs StartDependencies.initBlock,
 * the app/user/api calls go through the Koin-built services and land where the app stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    @BeforeClass
    public static void startBackend() {
        LocalBackend.start(); // before App's start, which calls it
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theFirstStartCreatesAGuestSessionAndStoresItsToken() throws InterruptedException {
        // App's start found no token in the user DataStore, so it registered a guest
        Preferences stored = awaitStore(p -> p.get(UserDataStore.token) != null);
        // The stored token resolves to a backend user, and the stored id must match that user's
        // id.
        Map<String, Object> user = LocalBackend.userByToken(stored.get(UserDataStore.token));
        assertNotNull(user);
        assertEquals(user.get("id"), stored.get(UserDataStore.userId));
        // A guest session is stored as not logged in.
        assertEquals(Boolean.FALSE, stored.get(UserDataStore.loggedIn));
    }

    @Test
    public void aLaterStartSavesTheUsersAssets() throws InterruptedException {
        String token = awaitStore(p -> p.get(UserDataStore.token) != null).get(UserDataStore.token);
        DictionaryViewModel vm = KoinJavaComponent.get(DictionaryViewModel.class);
        // The gift is claimed first, so the assets loaded by the next start carry the given state.
        assertTrue(call((s, c) -> vm.apiService().request(new GiveNewCall(vm), null, ResponseMapper.Companion.getIdentityMapper(), c)) instanceof FetchSuccess);
        // the next start: a token is stored, so initBlock loads the user's assets into the DataStore
        StartDependencies holder = KoinJavaComponent.get(StartDependencies.class);
        // This launches initBlock on the Koin-supplied scope, the same block App's start runs,
        // without restarting the app.
        BuildersKt.launch(KoinJavaComponent.get(CoroutineScope.class), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, InitSuspendLambdaKt.initBlock(holder));
        // isGive equal to 1 shows that the asset load has run since the gift above.
        Preferences stored = awaitStore(p -> Integer.valueOf(1).equals(p.get(UserDataStore.isGive)));
        // The stored usable count must equal the backend user's usable_count.
        assertEquals(LocalBackend.userByToken(token).get("usable_count"), stored.get(UserDataStore.usableCount));
        assertEquals(Boolean.FALSE, stored.get(UserDataStore.vip));
    }

    @Test
    public void theNewUserGiftIsGivenOncePerUser() throws InterruptedException {
        awaitStore(p -> p.get(UserDataStore.token) != null);
        DictionaryViewModel vm = KoinJavaComponent.get(DictionaryViewModel.class);
        assertTrue(call((s, c) -> vm.apiService().request(new GiveNewCall(vm), null, ResponseMapper.Companion.getIdentityMapper(), c)) instanceof FetchSuccess);
        // A second claim for the same user and token.
        Object again = call((s, c) -> vm.apiService().request(new GiveNewCall(vm), null, ResponseMapper.Companion.getIdentityMapper(), c));
        // The backend refuses the second claim, and its message arrives unchanged in the
        // ErrorResult.
        assertEquals("already given", ((ErrorResult) again).e.getErrorMessage());
    }

    @Test
    public void theReviewFlagIsReadFromTheDictionary() throws InterruptedException {
        awaitStore(p -> p.get(UserDataStore.token) != null);
        DictionaryViewModel vm = KoinJavaComponent.get(DictionaryViewModel.class);
        try {
            // The flag is flipped between the two calls, and the finally block resets it even if
            // an assertion fails.
            LocalBackend.setInReview(true);
            // as DictionaryReviewCheck reads it
            Object result = call((s, c) -> app.result.JsonSerializer.INSTANCE.execute(vm.service(), new DictionaryCall(vm), null, ResponseMapper.Companion.getDictionaryMapper(), c));
            assertEquals(Boolean.TRUE, ((DictionaryResponse) ((FetchSuccess) result).data).getInfo().getInReview());
            LocalBackend.setInReview(false);
            result = call((s, c) -> app.result.JsonSerializer.INSTANCE.execute(vm.service(), new DictionaryCall(vm), null, ResponseMapper.Companion.getDictionaryMapper(), c));
            assertEquals(Boolean.FALSE, ((DictionaryResponse) ((FetchSuccess) result).data).getInfo().getInReview());
        } finally {
            LocalBackend.setInReview(false);
        }
    }

    @Test
    public void theVipPlansComeFromTheServer() throws InterruptedException {
        awaitStore(p -> p.get(UserDataStore.token) != null);
        DictionaryViewModel vm = KoinJavaComponent.get(DictionaryViewModel.class);
        Object result = call((s, c) -> vm.apiService().request(new VipListCall(vm, "vip"), null, ResponseMapper.Companion.getVipMapper(), c));
        VipResponse plans = (VipResponse) ((FetchSuccess) result).data;
        // The server's plan list must be non-empty, and its first plan must have a title.
        assertFalse(plans.getList().isEmpty());
        assertFalse(plans.getList().get(0).getTitle().isEmpty());
    }

    /** Runs a suspend call on this thread until it returns. */
    private static Object call(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        try {
            // runBlocking declares InterruptedException for Java callers; an interrupt here
            // becomes a test failure.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The user DataStore's values once they pass the test, letting the main looper run the start's work. */
    private static Preferences awaitStore(Predicate<Preferences> test) throws InterruptedException {
        UserDataStore store = KoinJavaComponent.get(UserDataStore.class);
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round idles the main looper so work the start posted to it can progress.
            shadowOf(Looper.getMainLooper()).idle();
            // first() reads a single snapshot of the DataStore's flow, so every round sees the
            // latest values.
            Preferences p = (Preferences) call((s, c) -> FlowKt.first(store.getDataStore().getData(), c));
            if (test.test(p)) return p;
            // After 10 s the test fails and reports the last snapshot it read.
            if (System.currentTimeMillis() > end) throw new AssertionError("the DataStore never got there: " + p);
            // Sleeps 20 ms between polls so the loop does not spin on the DataStore.
            Thread.sleep(20);
        }
    }
}
