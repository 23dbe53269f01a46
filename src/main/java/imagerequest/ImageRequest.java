package imagerequest;

/**
 * A built Coil request.
 */
public final class ImageRequest {
    public final coil.request.ImageRequest request;

    public ImageRequest(coil.request.ImageRequest request) {
        this.request = request;
    }
}
