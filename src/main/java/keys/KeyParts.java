package keys;

/**
 * The parts of the stream-cipher key (base^exponent mod modulus, as decimal strings). The app
 * hides them, so nothing sets them here and MultiAdapter kind 8 fails without them.
 */
public final class KeyParts {
    private KeyParts() {}

    public static String base;
    public static String exponent;
    public static String modulus;
}
