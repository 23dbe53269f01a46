package media;

/**
 * The media-store rows that MediaPagingSource pages through: the phone's PDF documents. COUNT is the
 * selection its total is counted with, LIST the one its pages are listed with; both match the same rows.
 */
public final class MediaFilter {
    private MediaFilter() {
    }

    public static final String COUNT = "mime_type = 'application/pdf'";
    public static final String LIST = COUNT;
}
