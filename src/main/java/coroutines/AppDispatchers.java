package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' IO dispatcher under the name the Java files call. */
public final class AppDispatchers {
    private AppDispatchers() {}

    public static final CoroutineDispatcher IO = Dispatchers.getIO();
}
