package reedsolomon;

/** Thrown when a Reed-Solomon codeword holds more errors than its check symbols can correct. */
public final class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
