package ads;

/** The event listener of a NativeAdHolder load's native ad. */
public final class AdListenerAdapter extends NativeItemListener {
    public AdListenerAdapter(GdtNativeAdItem item) {
        super(item);
    }
}
