package app.media.query;

/**
 * One term of a media-store selection. Kind 0 matches one album (bucket) by name, which goes into
 * the query as its argument; kind 1 is a whole selection, in parentheses so it can be ANDed.
 */
public final class SelectionClause {
    public final String value;
    public final int kind;

    public SelectionClause(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind == 0 ? "bucket_display_name = ?" : "(" + value + ")";
    }
}
