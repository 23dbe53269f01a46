package config;

/** The starting target of a TypedDelegate whose type has no target of its own. */
public final class Defaults {
    public static final Object VALUE = new Object();

    private Defaults() {
    }
}
