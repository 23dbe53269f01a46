package imageloader;

import coil.request.Disposable;

import imagerequest.ImageRequest;

/**
 * Hands each request on to a Coil image loader, which loads it off the main thread and delivers
 * the result to the request's target.
 */
public final class DefaultImageLoader implements ImageLoader {
    public final coil.ImageLoader loader;

    public DefaultImageLoader(coil.ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Disposable enqueue(ImageRequest request) {
        return loader.enqueue(request.request);
    }
}
