/*
 * Starts an activity under Robolectric and captures what ends up on screen. The activity is the
 * one named by launch.activity, or FragmentHost when launch.fragment is set, or else the first
 * LAUNCHER activity resolved from the manifest. launch() then follows each activity it starts, for
 * up to eight hops. It prints the shown window's views through the recursive dump() and draws the
 * decor view into a PNG. FragmentHost and launch() both read the launch.fragment system property,
 * so that property picks the fragment and also names the screenshot.
 */
package com.whxm.officewords;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * "Start the app": launches the manifest's LAUNCHER activity under Robolectric, follows the activities it starts,
 * prints the shown screen's view tree and writes a PNG of it. Not matched by surefire's default includes; run with
 *   mvn -q test -Dtest=AppLauncher [-Dlaunch.activity=fully.qualified.Activity [-Dlaunch.extra.name=text ...] [-Dlaunch.intextra.name=number ...]] [-Dlaunch.png=path.png]
 *   [-Dlaunch.wait=seconds of app time to let pass on each screen]
 * or shows a fragment that no screen hosts, in a plain activity (FragmentHost):
 *   mvn -q test -Dtest=AppLauncher -Dlaunch.fragment=fully.qualified.Fragment
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {
    @org.junit.BeforeClass public static void startBackend() { backend.LocalBackend.start(); } // stubs/backend, up before the app starts

    /** The plain activity that shows a -Dlaunch.fragment fragment as its content. */
    public static class FragmentHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place when the window and the
            // fragment's views are made.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            try {
                // Only reached when launch() has swapped in this class because launch.fragment is
                // set. The fragment needs a public no-argument constructor, and a missing class or
                // constructor fails the launch as an IllegalArgumentException.
                Fragment fragment = (Fragment) Class.forName(System.getProperty("launch.fragment"))
                        .getDeclaredConstructor().newInstance();
                // commitNow attaches the fragment's view during onCreate, so it is already laid
                // out when setup() returns and the tree is dumped.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    @Test
    public void launch() throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0"); // the phone's shared storage, as a device has it
        String cls = System.getProperty("launch.activity");
        String fragment = System.getProperty("launch.fragment");
        // A fragment wins over launch.activity.
        if (fragment != null && !fragment.isEmpty()) cls = FragmentHost.class.getName();
        Intent intent;
        if (cls == null || cls.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> ris = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (ris.isEmpty()) throw new AssertionError("no LAUNCHER activity in manifest");
            // When several activities resolve, the first one is taken.
            cls = ris.get(0).activityInfo.name;
            intent = main.setClassName(RuntimeEnvironment.getApplication(), cls);
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls);
            // Extras are added only for a named activity; a launcher start carries none. The
            // substrings drop the 13-character "launch.extra." and 16-character "launch.intextra."
            // prefixes, so -Dlaunch.intextra.page=2 puts int 2 under "page". A non-number throws
            // NumberFormatException.
            for (String k : System.getProperties().stringPropertyNames()) // -Dlaunch.extra.<name>=<text>: a string extra
                if (k.startsWith("launch.extra.")) intent.putExtra(k.substring(13), System.getProperty(k));
                else if (k.startsWith("launch.intextra.")) intent.putExtra(k.substring(16), Integer.parseInt(System.getProperty(k)));
        }
        // A missing or unparsable value gives 3 seconds.
        long wait = Long.getLong("launch.wait", 3);
        Activity shown = null;
        // Eight hops bound a chain of screens that keep starting one another.
        for (int hop = 0; hop < 8 && intent != null; hop++) {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("=== started " + c.getName());
            Activity activity = Robolectric.buildActivity(c, intent).setup().visible().get();
            // With the looper paused, posted and delayed work, such as a splash timer, runs only
            // while this lets app time pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(wait));
            // Keeps the latest activity that is not finishing, or the first one if every one
            // finishes. For example, a splash that finishes after starting the main screen leaves
            // the main screen shown.
            if (!activity.isFinishing() || shown == null) shown = activity;
            // getNextStartedActivity also removes the intent, so each hop sees only what the
            // newest activity started.
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent with no component names no class to build, so the loop stops there.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("=== leaves the app: " + intent);
                intent = null;
            }
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("=== " + shown.getClass().getName() + " view tree ===");
        dump(root, 0);
        // The size comes from layout; a zero width or height makes createBitmap throw.
        int w = root.getWidth(), h = root.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // A fragment gives its simple name, for example com.a.HomeFragment gives HomeFragment.
        String name = shown instanceof FragmentHost ? fragment.substring(fragment.lastIndexOf('.') + 1) : shown.getClass().getSimpleName();
        // launch.png wins; otherwise the default is, for example,
        // target/screenshots/HomeFragment.png under app.target.
        String out = System.getProperty("launch.png", System.getProperty("app.target", "target") + "/screenshots/" + name + ".png");
        File f = new File(out);
        // Taking the absolute file first gives a relative path a parent to create.
        f.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, fos); }
        System.out.println("=== screenshot " + w + "x" + h + " -> " + f.getAbsolutePath());
    }

    /**
     * Prints depth first, two spaces per level. Each line holds the class, the id, any text, the
     * bounds relative to the parent and GONE or INVISIBLE.
     */
    static void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            String idName;
            // An id with no resource entry throws Resources.NotFoundException and is printed as
            // hex instead.
            try { idName = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { idName = "0x" + Integer.toHexString(v.getId()); }
            sb.append(" id=").append(idName);
        }
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
