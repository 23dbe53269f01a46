package app.util2;

import app.model.Triple3;

/** The detail screens' name for CommonUtils.parseFileNameInfo. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static Triple3 parseFileNameInfo(String fileName) {
        return CommonUtils.parseFileNameInfo(fileName);
    }
}
