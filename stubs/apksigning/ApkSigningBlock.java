// Stand-in for an inlined APK-signing-block channel reader's internal (Walle-like, not served): a found APK Signing Block, its bytes and its offset in the file.
package apksigning;

import java.nio.ByteBuffer;

public final class ApkSigningBlock {
    /** The whole block, little-endian. */
    public final ByteBuffer a;
    /** The block's offset in the APK. */
    public final long b;

    public ApkSigningBlock(ByteBuffer block, long offset) {
        this.a = block;
        this.b = offset;
    }
}
