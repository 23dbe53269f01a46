package tasks;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** kotlinx.coroutines' Channel(capacity, onBufferOverflow) factory; bit 2 of mask leaves the overflow default. */
public final class ChannelFactory {
    private ChannelFactory() {}

    public static <E> Channel<E> create(int capacity, BufferOverflow onBufferOverflow, int mask) {
        return ChannelKt.Channel(capacity, (mask & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, null);
    }
}
