package app.ranges;

import kotlin.collections.IntIterator;

/** The iterator of a SteppedInterval (Kotlin's IntProgressionIterator), with hasNext as a field. */
public final class SteppedIntervalIterator {
    private final IntIterator iterator;
    public boolean hasNext;

    public SteppedIntervalIterator(IntIterator iterator) {
        this.iterator = iterator;
        this.hasNext = iterator.hasNext();
    }

    /** The next value, boxed. */
    public Object next() {
        int value = iterator.nextInt();
        hasNext = iterator.hasNext();
        return value;
    }
}
