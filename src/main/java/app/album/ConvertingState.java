/*
 * Stateless singleton marking a conversion as in progress. Equality is by type, so any instance
 * matches INSTANCE, and the hash is a fixed constant.
 */
package app.album;

public final class ConvertingState implements ConversionState {
    public static final ConvertingState INSTANCE = new ConvertingState();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ConvertingState);
    }

    @Override
    public final int hashCode() {
        return 2035610884;
    }

    @Override
    public final String toString() {
        return "Converting";
    }
}
