package imageloader;

import coil.request.Disposable;

import imagerequest.ImageRequest;

/**
 * Coil's image loader as the adapters see it.
 */
public interface ImageLoader {
    Disposable enqueue(ImageRequest request);
}
