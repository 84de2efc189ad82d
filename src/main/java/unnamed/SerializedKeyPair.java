/*
 * Key pair made of an OTS parameter set, public bytes and private bytes. parse reads a big-endian
 * int type, then digestSize public bytes, then chainCount times digestSize private bytes. It
 * accepts a DataInputStream, a byte array or another InputStream, and returns an existing instance
 * as is. getEncoded writes the type, public and private bytes through PayloadHolder2, and equals
 * and hashCode cover all three fields.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class SerializedKeyPair implements org.bouncycastle.util.Encodable {
    public final OtsParameters params;
    public final byte[] publicKey;
    public final byte[] privateKey;

    public SerializedKeyPair(OtsParameters params, byte[] publicKey, byte[] privateKey) {
        this.params = params;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public static SerializedKeyPair parse(Object source) throws IOException {
        DataInputStream dataInputStream;
        // The same instance is returned, not a copy.
        if(source instanceof SerializedKeyPair) {
            return (SerializedKeyPair)source;
        }
        // Tested before the general InputStream case because a DataInputStream is also an
        // InputStream.
        if(source instanceof DataInputStream) {
            int type = ((DataInputStream)source).readInt();
            // If the lookup gives null for an unknown type, the next line throws
            // NullPointerException.
            OtsParameters parameters = OtsParameters.BY_TYPE.get(type);
            byte[] publicBytes = new byte[parameters.digestSize];
            ((DataInputStream)source).readFully(publicBytes);
            // With digestSize 32 and chainCount 4 this reads 128 private bytes after 32 public
            // ones; readFully throws EOFException if the data ends early.
            byte[] privateBytes = new byte[parameters.chainCount * parameters.digestSize];
            ((DataInputStream)source).readFully(privateBytes);
            return new SerializedKeyPair(parameters, publicBytes, privateBytes);
        }
        if(source instanceof byte[]) {
            dataInputStream = null;
            try {
                dataInputStream = new DataInputStream(new ByteArrayInputStream(((byte[])source)));
                return SerializedKeyPair.parse(dataInputStream);
            }
            finally {
                // Closes the wrapper even when parsing throws.
                if(dataInputStream != null) {
                    dataInputStream.close();
                }
            }
        }
        if(source instanceof InputStream) {
            // Reads the stream to its end and parses those bytes; anything after the key data is
            // ignored.
            return SerializedKeyPair.parse(NotificationBuilder2.readAllBytes(((InputStream)source)));
        }
        // Null also ends here, since it matches no instanceof test.
        throw new IllegalArgumentException("cannot parse " + source);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o != null && SerializedKeyPair.class == o.getClass()) {
            SerializedKeyPair other = (SerializedKeyPair)o;
            OtsParameters ownParams = this.params;
            OtsParameters otherParams = other.params;
            // Null params compare equal only to null params.
            if(ownParams == null ? otherParams != null : !ownParams.equals(otherParams)) {
                return false;
            }
            if(!Arrays.equals(this.publicKey, other.publicKey)) {
                return false;
            }
            return Arrays.equals(this.privateKey, other.privateKey);
        }
        return false;
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        PayloadHolder2 payloadHolder = PayloadHolder2.create();
        payloadHolder.writeInt(this.params.type);
        payloadHolder.write2(this.publicKey);
        payloadHolder.write2(this.privateKey);
        return payloadHolder.toByteArray2();
    }

    @Override
    public final int hashCode() {
        OtsParameters parameters = this.params;
        int paramsHash = parameters == null ? 0 : parameters.hashCode();
        int publicHash = Arrays.hashCode(this.publicKey);
        // Computes ((paramsHash × 31) + publicHash) × 31 + privateHash over the same fields equals
        // compares.
        return Arrays.hashCode(this.privateKey) + (publicHash + paramsHash * 0x1F) * 0x1F;
    }
}
