/*
 * Wraps one AES/CBC/PKCS5Padding Cipher. init sets the mode, key and IV, and process then runs
 * doFinal over a whole input. Call init before process.
 */
package app.util2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES in CBC mode with PKCS#5 padding (javax.crypto.Cipher), as getCipherKey uses it. */
public final class CipherHelper {
    private final Cipher cipher;

    public CipherHelper() {
        try {
            // A failed lookup is rethrown unchecked, so callers of the constructor need no try.
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** mode is Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE. */
    public void init(byte[] key, int mode, byte[] iv) throws InvalidKeyException, InvalidAlgorithmParameterException {
        // The key must be 16, 24 or 32 bytes and the IV 16 bytes, or this throws.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
    }

    public byte[] process(byte[] input) throws IllegalBlockSizeException, BadPaddingException {
        return cipher.doFinal(input);
    }
}
