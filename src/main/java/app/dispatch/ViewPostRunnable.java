/*
 * Runs one of two view actions, picked by the kind fixed at construction: kind 16 starts a
 * LauncherView's progress, and kind 18 spins a loading dialog's icon. The untyped target is cast
 * only in run, and any other kind throws there.
 */
package app.dispatch;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.startup.LauncherView;

import com.ralterix.android.word.databinding.DialogLoadingImportBinding;

/**
 * Runnable posted to a view; the kind picks what it runs on its target.
 */
public final class ViewPostRunnable implements Runnable {
    /**
     * Must be a LauncherView for kind 16 or a DialogLoadingImportBinding for kind 18, or the cast
     * in run throws ClassCastException.
     */
    private final Object target;
    private final int kind;

    public ViewPostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                ((LauncherView) target).startProgress();
                break;
            case 18: {
                // The loading icon turns about its centre until the dialog goes.
                RotateAnimation spin = new RotateAnimation(0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                spin.setDuration(1000);
                spin.setRepeatCount(Animation.INFINITE);
                // A linear rate keeps each one-second turn even, so the repeats join smoothly.
                spin.setInterpolator(new LinearInterpolator());
                ((DialogLoadingImportBinding) target).loadingIcon.startAnimation(spin);
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
