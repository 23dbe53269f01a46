/*
 * A stateless KoinComponent whose getKoin returns the Koin instance held by GlobalContext.
 */
package app.dialogs;

import org.koin.core.context.GlobalContext;

public final class KoinComponentHolder implements org.koin.core.component.KoinComponent {
    @Override
    public final org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
