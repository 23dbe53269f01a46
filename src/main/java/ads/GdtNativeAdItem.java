package ads;

/** One loaded GDT native ad of a NativeAdHolder load. */
public final class GdtNativeAdItem extends NativeAdItem {
}
