package sort;

/** A MediaStore column a file query can be ordered by. */
public enum SortField {
    DATE_MODIFIED("date_modified"),
    NAME("_display_name"),
    SIZE("_size");

    public final String column;

    SortField(String column) {
        this.column = column;
    }
}
