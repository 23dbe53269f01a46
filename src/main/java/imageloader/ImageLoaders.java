package imageloader;

import android.content.Context;

import coil.Coil;

/**
 * The app-wide Coil image loader (Coil.imageLoader).
 */
public final class ImageLoaders {

    public static ImageLoader get(Context context) {
        return new DefaultImageLoader(Coil.imageLoader(context));
    }
}
