/*
 * SPHINCS-256 private key holding its tree digest identifier, optional PKCS#8 attributes and key
 * parameters. Because all three fields are transient, serialization writes only the encoded key,
 * and the fields are rebuilt from a parsed key info both in the constructor and in readObject.
 * Equality and the hash code depend only on the digest identifier and the key bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class SphincsPrivateKey
    implements PrivateKey, Key
{
    public transient ObjectIdentifier publicParams;
    public transient AlgorithmIdentifier params;
    public transient BytesMessage keyParams;

    public SphincsPrivateKey(KeyInfoParser info)
        throws IOException
    {
        this.params = info.attributes;
        // The tree digest algorithm is read from the SPHINCS parameters inside the private key's
        // algorithm identifier.
        this.publicParams = SphincsKeyParams.fromObject(info.privateKeyAlgorithm.parameters).treeDigest.algorithm;
        this.keyParams = (BytesMessage)KeyFactoryHelper.createKey(info);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        // The only serialized payload is the encoded key that writeObject writes, read back in the
        // same order.
        byte[] enc = (byte[])in.readObject();

        KeyInfoParser info = KeyInfoParser.parse(enc);

        this.params = info.attributes;
        this.publicParams = SphincsKeyParams.fromObject(info.privateKeyAlgorithm.parameters).treeDigest.algorithm;
        this.keyParams = (BytesMessage)KeyFactoryHelper.createKey(info);
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof SphincsPrivateKey))
        {
            return false;
        }

        SphincsPrivateKey other = (SphincsPrivateKey)o;

        // Keys are equal when their digest identifiers match and their key bytes are equal element
        // by element.
        return (this.publicParams.matches(other.publicParams)
                       && Arrays.equals(ByteArrayHelper.copy(keyParams.keyData), ByteArrayHelper.copy(other.keyParams.keyData)));
    }

    @Override
    public final String getAlgorithm()
    {
        return "SPHINCS-256";
    }

    @Override
    public final byte[] getEncoded()
    {
        try
        {
            TreeKeyParameters treeParams = this.keyParams;
            EncodableObject info;

            // When the parameters carry their own tree digest, the helper builds the key info.
            // Otherwise it is assembled here from the sphincs256 identifier, the stored digest and
            // a copy of the key bytes.
            if (treeParams.treeDigest != null)
            {
                info = MathUtils.createPrivateKeyInfo(treeParams, this.params);
            }
            else
            {
                AlgorithmIdentifier algId = new AlgorithmIdentifier(ObjectIdentifiers.sphincs256, new SphincsKeyParams(new AlgorithmIdentifier(this.publicParams)));
                info = new KeyInfoParser(algId, new OctetString(ByteArrayHelper.copy(this.keyParams.keyData)), this.params, null);
            }
            return info.getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure is reported as a null result rather than as an exception.
            return null;
        }
    }

    @Override
    public final String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public final int hashCode()
    {
        // Adds the digest hash to 37 times the key-bytes hash, so keys that equals treats as equal
        // get the same hash.
        return this.publicParams.hashCode() + 37 * ByteArrayHelper.hash(ByteArrayHelper.copy(keyParams.keyData));
    }
}
