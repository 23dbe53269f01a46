package app.util2;

import app.model.FileNameInfo;

/** The detail screens' name for CommonUtils.parseFileNameInfo. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static FileNameInfo parseFileNameInfo(String fileName) {
        return CommonUtils.parseFileNameInfo(fileName);
    }
}
