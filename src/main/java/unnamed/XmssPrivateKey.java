package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * All fields are transient. Serialization writes the PKCS#8 encoding and rebuilds the fields from
 * it on read.
 */
public final class XmssPrivateKey
        implements PrivateKey
{
    public transient ObjectIdentifier treeParams;
    public transient XmssKeyState keyState;
    public transient AlgorithmIdentifier parameters;

    public XmssPrivateKey(KeyInfoParser keyInfo)
            throws IOException
    {
        parameters = keyInfo.parameters;
        treeParams = XmssParamsParser.parse(keyInfo.algorithm.oid).details.treeOid;
        keyState = (XmssKeyState)KeyFactoryHelper.createKeyState(keyInfo);
    }

    /**
     * Rebuilds the fields in the same way as the constructor, from the encoded bytes written by
     * writeObject.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        KeyInfoParser pk = KeyInfoParser.parse((byte[])in.readObject());

        parameters = pk.parameters;
        treeParams = XmssParamsParser.parse(pk.algorithm.oid).details.treeOid;
        keyState = (XmssKeyState)KeyFactoryHelper.createKeyState(pk);
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(getEncoded());
    }

    /**
     * Equality compares the tree OID and the raw key-state bytes; parameters are not compared.
     */
    public final boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if ((o instanceof XmssPrivateKey)) {
            XmssPrivateKey other = (XmssPrivateKey)o;

            return (treeParams.matches(other.treeParams)) && (Arrays.equals(keyState.getBytes(), other.keyState.getBytes()));
        }
        return false;
    }

    public final String getAlgorithm()
    {
        return "XMSS";
    }

    /**
     * Returns null instead of throwing when encoding fails.
     */
    public final byte[] getEncoded()
    {
        try
        {
            PrivateKeyInfo pki = MathUtils.toPrivateKeyInfo(keyState, parameters);

            return pki.getEncoded();
        }
        catch (IOException e) {}
        return null;
    }

    public final String getFormat()
    {
        return "PKCS#8";
    }

    /**
     * Uses the same two inputs as equals, so keys that are equal hash the same.
     */
    public final int hashCode()
    {
        int hash = treeParams.hashCode();

        hash = hash + 37 * ByteArrayHelper.hash(keyState.getBytes());

        return hash;
    }
}
