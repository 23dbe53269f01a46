package ud;

import kotlin.Unit;

/** kotlin.Unit's instance under R8's short name. */
public final class m_2 {
    private m_2() {}

    public static final Unit a = Unit.INSTANCE;
}
