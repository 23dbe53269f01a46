// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a load succeeds with an ad that shows nothing.
package com.kwad.sdk.api;

/** Entry point of the SDK: hands out the load manager. */
public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
