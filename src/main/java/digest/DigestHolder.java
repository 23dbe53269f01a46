package digest;

import java.security.MessageDigest;

/** A message digest kept in a pool. */
public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
