/*
 * Stateless singleton marking a conversion as being prepared. Equality is by type, and the hash is
 * a fixed constant.
 */
package app.album;

public final class PrepareState implements ConversionState {
    public static final PrepareState INSTANCE = new PrepareState();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PrepareState);
    }

    @Override
    public final int hashCode() {
        return 896693618;
    }

    @Override
    public final String toString() {
        return "Prepare";
    }
}
