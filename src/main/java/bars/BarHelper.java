package bars;

import date.DateHolder;

/**
 * The date screens' picked-date holder, under the name their field is declared with.
 */
public final class BarHelper extends DateHolder {

    public static BarHelper create() {
        return new BarHelper();
    }
}
