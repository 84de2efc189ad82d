/*
 * Wraps an XMSS private key as a java.security.PrivateKey, keeping the tree digest identifier, the
 * key state parameters and the PKCS#8 attributes. All three are transient; serialization stores
 * the PKCS#8 encoding, and reading rebuilds the three from it the same way the constructor does.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.asn1.XMSSKeyParams;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters;

public final class XmssPrivateKey
        implements PrivateKey
{
    public transient ObjectIdentifier treeParams;
    public transient XMSSPrivateKeyParameters keyState;
    public transient ASN1Set parameters;

    public XmssPrivateKey(PrivateKeyInfo keyInfo)
            throws IOException
    {
        parameters = keyInfo.getAttributes();
        // The tree digest's algorithm identifier is taken from the XMSS key parameters inside the
        // private key algorithm.
        treeParams = new ObjectIdentifier(XMSSKeyParams.getInstance(keyInfo.getPrivateKeyAlgorithm().getParameters()).getTreeDigest().getAlgorithm().getId());
        keyState = (XMSSPrivateKeyParameters)PrivateKeyFactory.createKey(keyInfo);
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        // The encoded key is read right after the default fields, the same order writeObject
        // writes them.
        in.defaultReadObject();

        PrivateKeyInfo pk = PrivateKeyInfo.getInstance((byte[])in.readObject());

        parameters = pk.getAttributes();
        treeParams = new ObjectIdentifier(XMSSKeyParams.getInstance(pk.getPrivateKeyAlgorithm().getParameters()).getTreeDigest().getAlgorithm().getId());
        keyState = (XMSSPrivateKeyParameters)PrivateKeyFactory.createKey(pk);
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(getEncoded());
    }

    public final boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if ((o instanceof XmssPrivateKey)) {
            XmssPrivateKey other = (XmssPrivateKey)o;

            // Equality uses the tree digest and the encoded key state; the attributes are ignored.
            return (treeParams.matches(other.treeParams)) && (Arrays.equals(keyState.toByteArray(), other.keyState.toByteArray()));
        }
        return false;
    }

    public final String getAlgorithm()
    {
        return "XMSS";
    }

    public final byte[] getEncoded()
    {
        try
        {
            PrivateKeyInfo pki = PrivateKeyInfoFactory.createPrivateKeyInfo(keyState, parameters);

            return pki.getEncoded();
        }
        catch (IOException e) {}
        // An encoding failure yields null instead of an exception.
        return null;
    }

    public final String getFormat()
    {
        return "PKCS#8";
    }

    public final int hashCode()
    {
        int hash = treeParams.hashCode();

        // Combines the same two inputs that equals compares, so equal keys hash alike.
        hash = hash + 37 * ByteArrayHelper.hash(keyState.toByteArray());

        return hash;
    }
}
