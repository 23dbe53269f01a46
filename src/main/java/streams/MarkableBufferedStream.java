package streams;

import arrays.ArrayCache;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** A buffered stream whose buffer comes from an ArrayCache and goes back to it on release(). */
public class MarkableBufferedStream extends BufferedInputStream {
    private final ArrayCache cache;

    public MarkableBufferedStream(InputStream in, ArrayCache cache) {
        super(in, 1);
        this.cache = cache;
        buf = cache.obtain(65536, byte[].class);
    }

    /** Gives the buffer back; the stream is not read after this. */
    public synchronized void release() {
        if (buf != null) {
            cache.recycle(buf);
            buf = null;
        }
    }
}
