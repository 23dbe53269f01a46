package app.handlers;

import java.util.Collection;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;

/** The coroutine exception handlers found through ServiceLoader (kotlinx.coroutines' platform handlers). */
public final class HandlerRegistry {
    private HandlerRegistry() {}

    public static final Collection<CoroutineExceptionHandler> handlers =
            CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers();
}
