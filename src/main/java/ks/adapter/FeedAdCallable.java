/*
 * Adapts a FeedAdHolder to Callable: call returns whatever the holder's prepare method produces.
 */
package ks.adapter;

import java.util.concurrent.Callable;

public final class FeedAdCallable implements Callable {
    public final FeedAdHolder holder;

    public FeedAdCallable(FeedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.prepare();
    }
}
