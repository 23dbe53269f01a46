package encode;

import java.io.File;

/** Writes data into a file; false when it failed. */
public interface FileEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
