package imagerequest;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import coil.size.Scale;
import coil.size.SizeResolver;
import coil.target.ImageViewTarget;
import coil.target.Target;

/**
 * Coil's ImageRequest.Builder with the data and target as fields, as the adapters set them.
 * build() hands everything set on to Coil's builder.
 */
public final class ImageRequestBuilder {
    public final coil.request.ImageRequest.Builder builder;
    /** What to load: a File, a Uri, a path, a drawable resource id, ... */
    public Object data;
    public Target target;
    /** Null lets Coil take them from the target (a view's lifecycle, size and scale). */
    public Lifecycle resolvedLifecycle;
    public SizeResolver resolvedSizeResolver;
    public Scale resolvedScale;

    public ImageRequestBuilder(Context context) {
        builder = new coil.request.ImageRequest.Builder(context);
    }

    /** Loads into the image view. */
    public final ImageRequestBuilder into(ImageView imageView) {
        target = new ImageViewTarget(imageView);
        return this;
    }

    public final ImageRequestBuilder placeholder(int drawableRes) {
        builder.placeholder(drawableRes);
        return this;
    }

    public final ImageRequestBuilder error(int drawableRes) {
        builder.error(drawableRes);
        return this;
    }

    public final ImageRequest build() {
        builder.data(data);
        if (target != null) {
            builder.target(target);
        }
        if (resolvedLifecycle != null) {
            builder.lifecycle(resolvedLifecycle);
        }
        if (resolvedSizeResolver != null) {
            builder.size(resolvedSizeResolver);
        }
        if (resolvedScale != null) {
            builder.scale(resolvedScale);
        }
        return new ImageRequest(builder.build());
    }
}
