package app.startup;

import android.content.Context;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;

public final class ClientConfig implements KoinComponent {
    public final Context context;
    /**
     * Both values are read from the container's properties once, at construction, not on each
     * access.
     */
    public final String appClient = (String) com.bumptech.glide.d.v().getProperty("appClient");
    public final String projectId = (String) com.bumptech.glide.d.v().getProperty("projectId");

    public ClientConfig(Context context) {
        this.context = context;
    }

    @Override
    public final Koin getKoin() {
        return com.bumptech.glide.d.v();
    }
}
