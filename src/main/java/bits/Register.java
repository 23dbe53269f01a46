package bits;

/** The 40-bit register of MultiAdapter kind 7. */
public class Register {
    public BitVector bits;

    /** The low 40 bits as five bytes, lowest byte first. */
    public byte[] toBytes() {
        long word = bits.wordsInUse > 0 ? bits.words[0] : 0L;
        byte[] bytes = new byte[5];
        for (int i = 0; i < 5; i++) {
            bytes[i] = (byte) (word >>> (8 * i));
        }
        return bytes;
    }
}
