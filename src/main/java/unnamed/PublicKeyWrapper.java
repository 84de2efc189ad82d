/*
 * Presents a Bouncy Castle XMSS public key as a java.security.PublicKey in X.509 form. The key
 * parameters, and an identifier derived from their tree digest, are transient. Serialization
 * writes the encoded SubjectPublicKeyInfo bytes, and readObject rebuilds both fields from them, so
 * writeObject and readObject must stay in step. Equality and hashing both rely on the identifier
 * and the encoded key bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSPublicKeyParameters;

public final class PublicKeyWrapper implements PublicKey {

    public transient XMSSPublicKeyParameters keyInfo;
    public transient ObjectIdentifier keyParams;

    public PublicKeyWrapper(org.bouncycastle.asn1.x509.SubjectPublicKeyInfo keyInfo) throws IOException {
        this.keyInfo = (XMSSPublicKeyParameters) PublicKeyFactory.createKey(keyInfo);
        // keyParams is always derived from keyInfo, here and in readObject, and is never
        // serialized on its own.
        this.keyParams = ViewFinder.toObjectIdentifier(this.keyInfo.getTreeDigest());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.keyInfo = (XMSSPublicKeyParameters) PublicKeyFactory.createKey(org.bouncycastle.asn1.x509.SubjectPublicKeyInfo.getInstance((byte[]) in.readObject()));
        this.keyParams = ViewFinder.toObjectIdentifier(this.keyInfo.getTreeDigest());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PublicKeyWrapper)) {
            return false;
        }
        final PublicKeyWrapper otherKey = (PublicKeyWrapper) other;
        try {
            // An IOException while encoding either key makes the two compare unequal instead of
            // propagating.
            return keyParams.isEqualTo(otherKey.keyParams) && Arrays.equals(keyInfo.getEncoded(),
                    otherKey.keyInfo.getEncoded());
        } catch (final IOException e) {
            return false;
        }
    }

    @Override
    public final String getAlgorithm() {
        return "XMSS";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyInfo).getEncoded();
        } catch (final IOException e) {
            // Encoding failures yield null instead of an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        try {
            return ByteArrayHelper.arrayHash(keyInfo.getEncoded()) * 37 +
                    keyParams.hashCode();
        } catch (final IOException e) {
            // Falls back to the identifier's hash alone when the key cannot be encoded.
            return keyParams.hashCode();
        }
    }
}
