// Stand-in for SDK internals that R8 merged into one class (not served): the Alipay SDK's error report and the APK channel reader's ZIP end-of-central-directory lookup.
package app.util;

import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SdkHelpers {
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private SdkHelpers() {}

    /** Records an SDK error (the SDK keeps it for its statistics; here it goes to the log). */
    public static void recordException(v1.b bizContext, String type, String name, Throwable th) {
        Log.w(type, name, th);
    }

    /**
     * The ZIP End of Central Directory record (little-endian, from its start) and its offset in the
     * file, allowing an archive comment of up to maxCommentSize bytes, or null when there is none.
     */
    public static pb.b<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile zip, int maxCommentSize) throws IOException {
        long fileSize = zip.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return null;
        }
        maxCommentSize = (int) Math.min(maxCommentSize, fileSize - EOCD_MIN_SIZE);
        ByteBuffer buf = ByteBuffer.allocate(EOCD_MIN_SIZE + maxCommentSize);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        long bufOffset = fileSize - buf.capacity();
        zip.seek(bufOffset);
        zip.readFully(buf.array(), buf.arrayOffset(), buf.capacity());
        // The record ends with its comment length, so the record whose comment reaches exactly to
        // the end of the file is the one.
        for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
            int start = buf.capacity() - EOCD_MIN_SIZE - commentSize;
            if (buf.getInt(start) == EOCD_SIGNATURE && (buf.getShort(start + 20) & 0xffff) == commentSize) {
                buf.position(start);
                ByteBuffer eocd = buf.slice();
                eocd.order(ByteOrder.LITTLE_ENDIAN);
                return new pb.b<>(eocd, bufOffset + start);
            }
        }
        return null;
    }
}
