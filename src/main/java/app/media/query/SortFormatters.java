package app.media.query;

import kotlin.jvm.functions.Function1;

import sort.SortConfig;

/** How a sort entry reads in an ORDER BY clause: its column, then ASC or DESC. */
final class SortFormatters {
    private SortFormatters() {
    }

    static final Function1<SortConfig, CharSequence> orderByClause =
            config -> config.field.column + " " + config.direction.name();
}
