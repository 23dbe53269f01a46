package bits;

/**
 * One step of MultiAdapter kind 7: the register's bits offset to offset + length are combined
 * (mode 0 AND, 1 XOR, 2 AND NOT, 3 OR) with the bits that extract reads.
 */
public class BitRule {
    public final int offset;
    public final int length;
    public final int mode;

    public BitRule(int offset, int length, int mode) {
        this.offset = offset;
        this.length = length;
        this.mode = mode;
    }

    /** The bits offset to offset + length of data's first end bytes, lowest bit of byte 0 first. */
    public BitVector extract(int end, byte[] data) {
        BitVector bits = new BitVector(length);
        for (int i = 0; i < length; i++) {
            int bit = offset + i;
            if ((bit >> 3) < end && (data[bit >> 3] >> (bit & 7) & 1) != 0) {
                bits.words[i >> 6] |= 1L << i;
            }
        }
        bits.wordsInUse = bits.words.length;
        bits.trim();
        return bits;
    }
}
