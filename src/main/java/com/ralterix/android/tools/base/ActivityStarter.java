package com.ralterix.android.tools.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Opens one screen of the date tools (its static starter). */
public final class ActivityStarter {
    private final Class<? extends Activity> screen;

    public ActivityStarter(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    /**
     * Extras go into the intent when given; singleTop keeps a second tap from stacking another copy.
     * From a screen the request code comes back in onActivityResult; from another context the screen
     * starts in a new task.
     */
    public void startActivity(Context context, Bundle extras, boolean singleTop, int requestCode) {
        Intent intent = new Intent(context, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (singleTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
