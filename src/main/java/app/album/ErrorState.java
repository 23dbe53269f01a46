/*
 * Value object for a failed conversion that carries a message. Equality and hash depend on the
 * message alone, and toString prints it as Error(message=...).
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements ConversionState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return Intrinsics.areEqual(this.message, errorState.message);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if message is null, while equals handles null through
        // areEqual.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ')';
    }
}
