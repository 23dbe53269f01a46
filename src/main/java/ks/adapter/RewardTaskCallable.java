/*
 * Defers a reward task's computeValue until call is invoked.
 */
package ks.adapter;

import java.util.concurrent.Callable;

public final class RewardTaskCallable implements Callable {

    public final RewardAdTask task;

    public RewardTaskCallable(RewardAdTask ad) {
        task = ad;
    }

    @Override
    public Object call() {
        return task.computeValue();
    }
}
