package sort;

/** The direction of one ordering of a file query. */
public enum SortDirection {
    ASC,
    DESC
}
