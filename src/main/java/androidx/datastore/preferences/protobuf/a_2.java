package androidx.datastore.preferences.protobuf;

/** A string helper that R8 merged into this class. */
public final class a_2 {
    private a_2() {}

    /** text followed by the number. */
    public static String p(String text, int value) {
        return text + value;
    }
}
