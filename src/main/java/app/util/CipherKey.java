package app.util;

/** The stream cipher's keys: the one MultiAdapter derives, and the hidden key material. */
public final class CipherKey {
    private CipherKey() {}

    /** The derived stream-cipher key, cached by MultiAdapter once it has computed it. */
    public static byte[] cachedKey;

    /**
     * The same key MultiAdapter derives and caches for encryption. Its parts are hidden, so only
     * a key already derived there can be returned.
     */
    public static byte[] loadKey() {
        if (cachedKey == null) {
            throw new UnsupportedOperationException("hidden key");
        }
        return cachedKey;
    }

    /** The cipher key material is hidden and not part of this code. */
    public static byte[] keyMaterial() {
        throw new UnsupportedOperationException("hidden key");
    }
}
