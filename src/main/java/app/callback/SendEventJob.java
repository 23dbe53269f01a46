/*
 * Coroutine body for EventBus.launchSend. It logs the event, offers it to EventBus.eventChannel
 * only while canSend is set, and reports the outcome as a Boolean to onResult. create makes a
 * fresh copy bound to a continuation, and invoke runs that copy's body directly.
 */
package app.callback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import log.AdLogger;
import log.LogHandler;

import kotlinx.coroutines.CoroutineScope;


public final class SendEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlowEvent event;
    public final Function1 onResult;

    public SendEventJob(FlowEvent miscUtils, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.event = miscUtils;
        this.onResult = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendEventJob(event, onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendEventJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        LogHandler handler = AdLogger.handler;
        boolean z = false;
        AdLogger.log("CJAdSdk", "EventBus sendSafely event: " + this.event);
        Function1 function1 = this.onResult;
        // The && short-circuits, so a false canSend never touches the channel. offer does not
        // suspend; it returns false instead of waiting.
        if (EventBus.canSend.get() && EventBus.eventChannel.offer(this.event)) {
            z = true;
        }
        // onResult is called exactly once per run, with true only when the event was accepted.
        function1.invoke(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
