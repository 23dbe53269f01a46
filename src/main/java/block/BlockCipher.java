package block;

import java.util.function.UnaryOperator;

/** A one-block cipher's state: the bytes gathered so far, the mode and the engine that runs the block. */
public class BlockCipher {
    /** 1 decrypts and removes the padding, 4 pads and encrypts. */
    public int mode;
    public byte[] buffer;
    public int count;
    public Engine engine;
    /** The padding step (Padding.convert). */
    public UnaryOperator<byte[]> params;

    public interface Engine {
        byte[] process(int count, byte[] buffer);

        byte[] processPadded(byte[] padded);
    }
}
