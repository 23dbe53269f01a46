package app.callback;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.channels.Channel;

import kotlin.jvm.functions.Function1;

import tasks.ChannelFactory;

import util.Checks;
import app.util.CoroutineBuilders;

public abstract class EventBus {
    /**
     * Starts false, so every send reports false until canSend is set to true.
     */
    public static final AtomicBoolean canSend = new AtomicBoolean(false);
    public static final Channel eventChannel = ChannelFactory.create(-1, null, 6);

    public static void launchSend(LifecycleOwner lifecycleOwner, Function1 onResult) {
        FlowEvent event = FlowEvent.INSTANCE;
        Checks.checkParameter(lifecycleOwner, "owner");
        // Always sends FlowEvent.INSTANCE. The job runs in the owner's lifecycle scope and is
        // cancelled when that lifecycle is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new SendEventJob(event, onResult, null), 3);
    }
}
