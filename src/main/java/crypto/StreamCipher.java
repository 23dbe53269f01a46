package crypto;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES in counter mode with a 12-byte nonce and a 4-byte block counter from 0. */
public class StreamCipher {
    /** Writes the input, encrypted or decrypted (the same operation), into output. */
    public static void apply(byte[] nonce, byte[] key, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        System.arraycopy(nonce, 0, iv, 0, 12);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        cipher.doFinal(input, output);
    }
}
