/*
 * Holds a process-wide FlowEvent channel and a send gate. launchSend runs a SendEventJob in the
 * owner's lifecycle scope, so the job is tied to that owner's lifecycle.
 */
package app.callback;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.channels.Channel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import kotlin.jvm.internal.Intrinsics;
import app.util.CoroutineBuilders;

public abstract class EventBus {
    /**
     * Starts false, so every send reports false until this flag is set.
     */
    public static final AtomicBoolean canSend = new AtomicBoolean(false);
    /**
     * CONFLATED keeps only the latest unread element.
     */
    public static final Channel eventChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);

    public static void launchSend(LifecycleOwner lifecycleOwner, Function1 onResult) {
        FlowEvent event = FlowEvent.INSTANCE;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new SendEventJob(event, onResult, null), 3);
    }
}
