/*
 * Wraps qTESLA private key parameters and PKCS#8 attributes as a PrivateKey. Both fields are
 * transient. writeObject saves the PKCS#8 bytes from getEncoded, and readObject rebuilds both
 * fields from those bytes. equals and hashCode depend only on the security category and the secret
 * bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.qtesla.QTESLAPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.qtesla.QTESLASecurityCategory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

public final class EncodedPrivateKey implements PrivateKey {
    /**
     * These attributes come from the PrivateKeyInfo, are written back out by getEncoded, and play
     * no part in equals or hashCode.
     */
    public transient ASN1Set algorithmParams;
    public transient QTESLAPrivateKeyParameters privateKeyInfo;

    public EncodedPrivateKey(PrivateKeyInfo keyInfoParser) throws IOException {
        this.algorithmParams = keyInfoParser.getAttributes();
        // The cast throws ClassCastException when the info holds any other kind of key.
        this.privateKeyInfo = (QTESLAPrivateKeyParameters) PrivateKeyFactory.createKey(keyInfoParser);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // This read must follow the same order as writeObject: default fields first, then one byte
        // array.
        PrivateKeyInfo fromBytes = PrivateKeyInfo.getInstance((byte[]) objectInputStream.readObject());
        this.algorithmParams = fromBytes.getAttributes();
        this.privateKeyInfo = (QTESLAPrivateKeyParameters) PrivateKeyFactory.createKey(fromBytes);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EncodedPrivateKey)) {
            return false;
        }
        EncodedPrivateKey encodedPrivateKey = (EncodedPrivateKey) obj;
        // Keys with the same category and secret are equal even if their attributes differ;
        // Arrays.equals compares the bytes' content.
        return this.privateKeyInfo.getSecurityCategory() == encodedPrivateKey.privateKeyInfo.getSecurityCategory() && Arrays.equals(ByteArrayHelper.toBytes(this.privateKeyInfo.getSecret()), ByteArrayHelper.toBytes(encodedPrivateKey.privateKeyInfo.getSecret()));
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        // The algorithm name depends only on the security category.
        return QTESLASecurityCategory.getName(this.privateKeyInfo.getSecurityCategory());
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.privateKeyInfo, this.algorithmParams).getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing, so callers must handle null.
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, so equal keys always share a hash; for example, a
        // byte hash h and category c give h*37+c.
        return (ByteArrayHelper.hashBytes(ByteArrayHelper.toBytes(this.privateKeyInfo.getSecret())) * 37) + this.privateKeyInfo.getSecurityCategory();
    }
}
