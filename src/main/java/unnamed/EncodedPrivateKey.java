package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

public final class EncodedPrivateKey implements PrivateKey {
    /**
     * Both fields are transient. Serialization writes the encoded bytes instead, and readObject
     * rebuilds both fields from them.
     */
    public transient KeyAlgorithmParams algorithmParams;
    public transient KeyParameters privateKeyInfo;

    public EncodedPrivateKey(KeyInfoParser keyInfoParser) throws IOException {
        this.algorithmParams = keyInfoParser.algorithmParams;
        this.privateKeyInfo = (KeyParameters) KeyFactoryHelper.parse(keyInfoParser);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // This reads back exactly what writeObject wrote, so the two methods must change together.
        KeyInfoParser fromBytes = KeyInfoParser.fromBytes((byte[]) objectInputStream.readObject());
        this.algorithmParams = fromBytes.algorithmParams;
        this.privateKeyInfo = (KeyParameters) KeyFactoryHelper.parse(fromBytes);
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
        // Equality compares only the algorithm and the raw key data, and ignores algorithmParams.
        // This matches hashCode.
        return this.privateKeyInfo.algorithm == encodedPrivateKey.privateKeyInfo.algorithm && Arrays.equals(ByteArrayHelper.toBytes(this.privateKeyInfo.keyData), ByteArrayHelper.toBytes(encodedPrivateKey.privateKeyInfo.keyData));
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return ConsensusUtils.algorithmName(this.privateKeyInfo.algorithm);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            return KeyInfoEncoder.encodeKey(this.privateKeyInfo, this.algorithmParams).getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Uses the same inputs as equals. For example, a data hash of 10 and algorithm 3 give
        // 10*37+3 = 373.
        return (ByteArrayHelper.hashBytes(ByteArrayHelper.toBytes(this.privateKeyInfo.keyData)) * 37) + this.privateKeyInfo.algorithm;
    }
}
