package com.whxm.officewords;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.UserDataStore;
import app.prefs.LoginResponseSaver;
import backend.LocalBackend;
import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.LoginResponse;
import com.ralterix.android.repository.network.api.service.LoginService;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** What the documents area's screen tests share: storage access, a logged-in user, screens started and app time let pass. */
final class DocsScreens {
    private DocsScreens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The phone's shared storage and the all-files access that the user grants. */
    static void grantStorage() {
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app().getPackageManager()).setPackagesForUid(app().getApplicationInfo().uid, app().getPackageName());
        shadowOf(app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** A document folder in the documents root holding these (empty) files. */
    static File folder(String name, String... files) throws Exception {
        File dir = new File(fileutil.FileUtils.getDirPath(app()), name);
        dir.mkdirs();
        for (String file : files) {
            Files.write(new File(dir, file).toPath(), new byte[]{1});
        }
        return dir;
    }

    /** A PDF of this many 200 x 300 pt pages. */
    static File pdf(File file, int pages) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage(new PDRectangle(200, 300)));
            }
            document.save(file);
        }
        return file;
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, made from the first test's
     * folders; each test has its own, so the cache is emptied before a test hands a file on.
     */
    static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen and lets its start run, past the click guard's interval. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        forgetFileProviderRoots();
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    /** The screen that this one started, started in turn. */
    static Activity startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Lets app time pass (and the background threads run) until done, for at most 30 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tap, then the click guard's interval (200 ms) let pass so that the next tap counts. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The texts that the latest dialog (a tip, a prompt) shows. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? List.of() : texts(dialog.getWindow().getDecorView());
    }

    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The shown rows' tv_title texts. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            titles.add(title == null ? null : title.getText().toString());
        }
        return titles;
    }

    static View row(RecyclerView list, String title) {
        return list.getChildAt(titles(list).indexOf(title));
    }

    /** Logs in with phone and SMS code once the start's guest session is stored, as the login screen stores it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void logIn(String mobile) throws InterruptedException {
        UserDataStore store = KoinJavaComponent.get(UserDataStore.class);
        await(() -> ((Preferences) call((s, c) -> FlowKt.first(store.getDataStore().getData(), c))).get(UserDataStore.token) != null);
        LoginService service = KoinJavaComponent.get(LoginService.class);
        call((s, c) -> service.sendVerifyCode(mobile, c));
        ApiResponse<LoginResponse> response = (ApiResponse<LoginResponse>) call((s, c) ->
                service.phoneRegister(mobile, LocalBackend.lastSmsCode(mobile), c));
        call((s, c) -> PreferencesKt.edit(store.getDataStore(), (Function2) new LoginResponseSaver(response.getData(), true, null), c));
    }

    private static Object call(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
