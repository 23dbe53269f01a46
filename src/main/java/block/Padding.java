/*
 * Holds a shared SecureRandom and convert, which applies the given step to the data and returns
 * its result.
 */
package block;

import java.security.SecureRandom;
import java.util.function.UnaryOperator;

/** The padding step of a BlockCipher. */
public final class Padding {
    private Padding() {}

    public static final SecureRandom random = new SecureRandom();

    public static byte[] convert(byte[] data, UnaryOperator<byte[]> step) {
        return step.apply(data);
    }
}
