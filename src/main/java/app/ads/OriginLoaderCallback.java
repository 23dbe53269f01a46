package app.ads;

/** Told by CommonUtils.setupAdapterLoader to load the GDT adapter the ordinary way, when the plugin loader is not used. */
public interface OriginLoaderCallback {
    void useOriginLoader();
}
