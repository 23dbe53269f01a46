/*
 * Inflates the launcher layout, checks that its required child views exist, and keeps a binding to
 * them. It then schedules a ViewPostRunnable 500 ms later and can run an endless progress
 * animation. createView must run before startProgress; otherwise binding is null and startProgress
 * throws the uninitialized-property exception.
 */
package app.startup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.word.databinding.ActivityLauncherBinding;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.whxm.officewords.R;

import kotlin.jvm.internal.Intrinsics;

public final class LauncherView {
    public ActivityLauncherBinding binding;
    public ObjectAnimator progressAnimator;

    public final ConstraintLayout createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_launcher, (ViewGroup) null, false);

        // i always holds the ID being looked up, so the exception at the end names the first
        // missing view.
        int i = R.id.progress_bar;

        QMUIProgressBar qMUIProgressBar = (QMUIProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);

        if (qMUIProgressBar != null) {
            i = R.id.splash_ad_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.splash_ad_container);
            if (frameLayout != null) {
                i = R.id.tv_agreement_id;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_agreement_id);
                if (textView != null) {
                    i = R.id.tv_progress;
                    // tv_progress and tv_title are only checked for presence; the binding does not
                    // keep them.
                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_progress)) != null) {
                        i = R.id.tv_title;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_title)) != null) {
                            this.binding = new ActivityLauncherBinding((ConstraintLayout) inflate, qMUIProgressBar, frameLayout, textView);
                            // The runnable, built with this view and code 16, runs on the view's
                            // handler after 500 ms.
                            inflate.postDelayed(new app.dispatch.ViewPostRunnable(this, 16), 500);
                            ActivityLauncherBinding activityLauncherBinding = this.binding;
                            // binding was assigned just above, so this null check always passes
                            // here.
                            if (activityLauncherBinding != null) {
                                ConstraintLayout constraintLayout = activityLauncherBinding.rootView;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing; the exception message names that view's
        // resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    public final void startProgress() {
        ActivityLauncherBinding activityLauncherBinding = this.binding;
        if (activityLauncherBinding != null) {
            QMUIProgressBar qMUIProgressBar = activityLauncherBinding.progressBar;
            // Animates the bar's progress property from 0 to 100.
            ObjectAnimator ofInt = ObjectAnimator.ofInt(qMUIProgressBar, "progress", new int[]{0, 100});
            ofInt.setDuration(10000);
            // Repeat mode 1 restarts from 0 and a repeat count of -1 repeats forever, so the bar
            // sweeps 0 to 100 every 10 s until the animator is stopped.
            ofInt.setRepeatMode(1);
            ofInt.setRepeatCount(-1);
            ofInt.start();
            // Each call starts a new animator and overwrites this field, so an earlier animator is
            // no longer referenced here.
            this.progressAnimator = ofInt;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
