package text;

import java.io.File;

import kotlin.io.FilesKt;

/** The extension of a path (text after the name's last '.', or ""), as kotlin.io reads it. */
public final class StringExt {
    private StringExt() {
    }

    public static String extensionOf(String path) {
        return FilesKt.getExtension(new File(path));
    }
}
