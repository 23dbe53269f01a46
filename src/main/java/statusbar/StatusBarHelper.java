package statusbar;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

/**
 * ImmersionBar under the names the screens use. Each setter hands on to the bar and returns this;
 * nothing takes effect before apply() (or init()).
 */
public final class StatusBarHelper {
    public final ImmersionBar bar;
    /** The bar's own parameters, read and written by apply(). */
    public final BarParams params;
    public final Activity activity;

    private StatusBarHelper(ImmersionBar bar, Activity activity) {
        this.bar = bar;
        this.params = bar.getBarParams();
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(ImmersionBar.with(activity), activity);
    }

    /** For a fragment the bar is kept per fragment; the activity is the fragment's host. */
    public static StatusBarHelper with(Fragment fragment) {
        return new StatusBarHelper(ImmersionBar.with(fragment), fragment.requireActivity());
    }

    public static StatusBarHelper of(Activity activity) {
        return with(activity);
    }

    public static StatusBarHelper create(Activity activity) {
        return with(activity);
    }

    /** Dark status bar icons and text (for a light status bar). */
    public StatusBarHelper setDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public StatusBarHelper darkFont(boolean dark) {
        return setDarkFont(dark);
    }

    public StatusBarHelper setLightMode(boolean light) {
        return setDarkFont(light);
    }

    public StatusBarHelper setLightStatusBar(boolean light) {
        return setDarkFont(light);
    }

    public StatusBarHelper setDarkStatusIcon(boolean dark) {
        return setDarkFont(dark);
    }

    /** The view with this id (in the fragment's view, else the activity's) sits below the status bar. */
    public StatusBarHelper titleBar(int viewId) {
        bar.titleBar(viewId);
        return this;
    }

    public StatusBarHelper setTitleBar(int viewId) {
        return titleBar(viewId);
    }

    public StatusBarHelper setTitleBarView(int viewId) {
        return titleBar(viewId);
    }

    public StatusBarHelper setTopView(int viewId) {
        return titleBar(viewId);
    }

    public StatusBarHelper fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public StatusBarHelper statusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public void apply() {
        bar.init();
    }

    public void init() {
        bar.init();
    }
}
