/*
 * Wraps an XMSSMT private key as a java.security.PrivateKey built from a PKCS#8 PrivateKeyInfo.
 * Construction and deserialization fill the same three transient fields: the info's attributes, an
 * identifier for the tree digest taken from the algorithm parameters, and the key parameters from
 * PrivateKeyFactory. Java serialization writes only the PKCS#8 encoding, and equality and hashing
 * use the digest identifier and the parameters' byte form.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.asn1.XMSSMTKeyParams;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters;

public final class XmssMtPrivateKey implements PrivateKey {
    public transient ASN1Set algorithm;
    public transient ObjectIdentifier oid;
    public transient XMSSMTPrivateKeyParameters xmss;

    public XmssMtPrivateKey(PrivateKeyInfo keyInfoParser) throws IOException {
        this.algorithm = keyInfoParser.getAttributes();
        // Throws ClassCastException if the factory returns parameters of another key type.
        this.oid = new ObjectIdentifier(XMSSMTKeyParams.getInstance(keyInfoParser.getPrivateKeyAlgorithm().getParameters()).getTreeDigest().getAlgorithm().getId());
        this.xmss = (XMSSMTPrivateKeyParameters) PrivateKeyFactory.createKey(keyInfoParser);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Reads back the bytes written by writeObject and repeats the constructor's parsing, since
        // all three fields are transient and default serialization restores none of them.
        PrivateKeyInfo keyInfoParser = PrivateKeyInfo.getInstance((byte[]) objectInputStream.readObject());
        this.algorithm = keyInfoParser.getAttributes();
        this.oid = new ObjectIdentifier(XMSSMTKeyParams.getInstance(keyInfoParser.getPrivateKeyAlgorithm().getParameters()).getTreeDigest().getAlgorithm().getId());
        this.xmss = (XMSSMTPrivateKeyParameters) PrivateKeyFactory.createKey(keyInfoParser);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof XmssMtPrivateKey) {
            XmssMtPrivateKey xmssMtPrivateKey = (XmssMtPrivateKey) obj;
            // The attribute set is not compared, so keys differing only in attributes are equal.
            return this.oid.matches(xmssMtPrivateKey.oid) && Arrays.equals(this.xmss.toByteArray(), xmssMtPrivateKey.xmss.toByteArray());
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "XMSSMT";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // Re-encodes the parameters together with the stored attributes; an IOException gives
            // null instead of throwing.
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.xmss, this.algorithm).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    public final int hashCode() {
        // Uses the same two parts as equals, so equal keys always get equal hash codes.
        return this.oid.hashCode() + (ByteArrayHelper.hash(this.xmss.toByteArray()) * 37);
    }
}
