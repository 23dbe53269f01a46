package concurrency;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' IO dispatcher, used for file work, under the name the Java files call. */
public final class AppDispatchers {
    private AppDispatchers() {}

    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
