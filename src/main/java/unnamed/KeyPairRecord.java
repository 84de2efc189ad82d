/*
 * Value pairing a key pair with a timestamp; equality uses the timestamp and the public and
 * private keys' own equals, not the KeyPair object itself.
 */
package unnamed;

import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * Pair of public and private keys with a timestamp.
 */
public final class KeyPairRecord {

    public final KeyPair keyPair;
    public final long timestamp;

    public KeyPairRecord(KeyPair keyPair, long timestamp) {
        this.keyPair = keyPair;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyPairRecord)) return false;
        KeyPairRecord other = (KeyPairRecord) obj;
        // Differing timestamps end the comparison before either key is looked at.
        if (other.timestamp != this.timestamp) return false;
        PublicKey publicKey = this.keyPair.getPublic();
        return publicKey.equals(other.keyPair.getPublic())
                && this.keyPair.getPrivate().equals(other.keyPair.getPrivate());
    }

    @Override
    public final int hashCode() {
        // Hashes the same three values that equals compares, so equal records hash alike.
        return Arrays.hashCode(new Object[] {
                keyPair.getPublic(), keyPair.getPrivate(), timestamp });
    }

}
