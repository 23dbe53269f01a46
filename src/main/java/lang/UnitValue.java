package lang;

import kotlin.Unit;

/** kotlin.Unit's instance under the name the Java files call. */
public final class UnitValue {
    private UnitValue() {}

    public static final Unit INSTANCE = Unit.INSTANCE;
}
