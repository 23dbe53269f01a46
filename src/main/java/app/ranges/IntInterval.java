package app.ranges;

/** Kotlin's IntRange (kotlin.ranges): first..last in steps of 1. */
public final class IntInterval extends SteppedInterval {
    public static final IntInterval EMPTY = new IntInterval(1, 0, 1);

    public IntInterval(int first, int last, int step) {
        super(first, last, step);
    }
}
