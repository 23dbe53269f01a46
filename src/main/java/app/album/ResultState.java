/*
 * Value object holding a conversion's result list. Equality and hash follow the list's own equals
 * and hashCode, and toString prints it as Result(list=...).
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultState implements ConversionState {
    public final List list;

    public ResultState(List list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultState)) {
            return false;
        }
        ResultState resultState = (ResultState) obj;
        return Intrinsics.areEqual(this.list, resultState.list);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if list is null, while equals handles null through areEqual.
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(list=" + this.list + ')';
    }
}
