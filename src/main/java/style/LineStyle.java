package style;

/** How a picker draws the lines around its selected row. */
public enum LineStyle {
    FILL
}
