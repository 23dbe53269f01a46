/*
 * Keeps a Context and reads appClient and projectId from the global Koin properties at
 * construction, so Koin must already be started.
 */
package app.startup;

import android.content.Context;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class ClientConfig implements KoinComponent {
    public final Context context;
    public final String appClient = (String) GlobalContext.INSTANCE.get().getProperty("appClient");
    public final String projectId = (String) GlobalContext.INSTANCE.get().getProperty("projectId");

    public ClientConfig(Context context) {
        this.context = context;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
