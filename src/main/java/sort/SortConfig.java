package sort;

/** One ordering of a file query: a column and its direction. */
public final class SortConfig {
    public final SortField field;
    public final SortDirection direction;

    public SortConfig(SortField field, SortDirection direction) {
        this.field = field;
        this.direction = direction;
    }
}
