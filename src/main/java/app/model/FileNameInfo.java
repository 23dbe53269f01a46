package app.model;

/**
 * A document folder name split into parts, as CommonUtils.parseFileNameInfo returns it and its
 * readers use it: the title, the type tag ("&XJWD&", "&WDSB&", "&EXCELSB&", "&PPTSB&"), a third
 * part (SwitchDispatcher writes it after the favourite tag, "&ZC&" when empty) and the favourite
 * tag ("&QXSC&" / "&TJSC&"). The readers' other names are kept beside them: title and
 * defaultLabel are the first part, typeTag and extension the second.
 */
public final class FileNameInfo {
    public final String first;
    public final String second;
    public final String third;
    public final String collectTag;
    public final String title;
    public final String defaultLabel;
    public final String typeTag;
    public final String extension;

    public FileNameInfo(String first, String second, String third, String collectTag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.collectTag = collectTag;
        this.title = first;
        this.defaultLabel = first;
        this.typeTag = second;
        this.extension = second;
    }

    /** The Kotlin default-argument form; every part is given, so mask changes nothing. */
    public FileNameInfo(String first, String second, String third, String collectTag, int mask) {
        this(first, second, third, collectTag);
    }
}
