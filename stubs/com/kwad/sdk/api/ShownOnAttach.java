// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

import android.view.View;

/** Runs an ad's "shown" report once, when its blank view is first attached to a window. */
final class ShownOnAttach implements View.OnAttachStateChangeListener {
    private final Runnable onShown;

    private ShownOnAttach(Runnable onShown) {
        this.onShown = onShown;
    }

    static View watch(View view, Runnable onShown) {
        view.addOnAttachStateChangeListener(new ShownOnAttach(onShown));
        return view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        onShown.run();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
