package sort;

/**
 * One ordering of a file query: a column and its direction. orderBy and orderType are the same
 * values as field and direction, under the names some callers read them by.
 */
public final class SortConfig {
    public final SortField field;
    public final SortDirection direction;
    public final SortField orderBy;
    public final SortDirection orderType;

    public SortConfig(SortField field, SortDirection direction) {
        this.field = field;
        this.direction = direction;
        this.orderBy = field;
        this.orderType = direction;
    }
}
