/*
 * Adapts an InterstitialAdTask to Callable: call returns whatever the task's run method produces.
 */
package ks.adapter;

import java.util.concurrent.Callable;

public final class InterstitialTaskCallable implements Callable {
    public final InterstitialAdTask task;

    public InterstitialTaskCallable(InterstitialAdTask task) {
        this.task = task;
    }

    @Override
    public Object call() {
        return task.run();
    }
}
