/*
 * Wraps a Kotlin IntProgression and copies its normalized bounds and step into fields. Emptiness,
 * iteration and text come from the progression.
 */
package app.ranges;

import kotlin.ranges.IntProgression;

/** Kotlin's IntProgression (kotlin.ranges) with its bounds and step as fields, as the compiled code reads them. */
public class SteppedInterval {
    public final IntProgression progression;
    public final int first;
    public final int last;
    public final int step;

    public SteppedInterval(int first, int last, int step) {
        // fromClosedRange lowers last to the final value reached. For example, (1, 10, 4) gives 1,
        // 5, 9, so last is 9. A zero step throws.
        progression = IntProgression.Companion.fromClosedRange(first, last, step);
        this.first = progression.getFirst();
        this.last = progression.getLast();
        this.step = progression.getStep();
    }

    public boolean isEmpty() {
        return progression.isEmpty();
    }

    public SteppedIntervalIterator iterator() {
        return new SteppedIntervalIterator(progression.iterator());
    }

    @Override
    public String toString() {
        return progression.toString();
    }
}
