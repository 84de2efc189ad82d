/*
 * Holds an asymmetric key description made of a key type, a key format, a 16-byte salt and the key
 * bytes. getEncoded writes the two ids as ints and then the salt and key bytes. parse reads the
 * same fields back in the same order. parse also accepts an existing instance, a raw byte array or
 * any InputStream; the last two are wrapped or read and then passed back into parse until they
 * reach the DataInputStream branch. equals and hashCode compare all four fields by value.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.lms.LMSKeyParameters;

public final class AeadKeyParams extends LMSKeyParameters {
    public final ButtonSize keyType;

    public final KeyFormat keyFormat;

    public final byte[] salt;

    public final byte[] keyBytes;

    public AeadKeyParams(ButtonSize keyType, KeyFormat keyFormat, byte[] keyBytes, byte[] salt) {
        // Marks the parameters as not private in the Bouncy Castle base class.
        super(false);
        this.keyType = keyType;
        this.keyFormat = keyFormat;
        this.salt = ByteArrayHelper.copy(salt);
        this.keyBytes = ByteArrayHelper.copy(keyBytes);
    }

    @Override
    public byte[] getEncoded() throws IOException {
        // parse reads the ints first, then exactly 16 salt bytes, then keyType.gridSize key bytes,
        // so this write order must stay in step with it.
        PayloadHolder2 buffer = PayloadHolder2.create();
        buffer.writeInt(keyType.key);
        buffer.writeInt(keyFormat.id);
        buffer.write2(salt);
        buffer.write2(keyBytes);
        return buffer.toByteArray2();
    }

    /**
     * Dispatches on the runtime type of obj. Only the DataInputStream branch decodes fields; the
     * byte-array and InputStream branches convert their input and call parse again.
     */
    public static AeadKeyParams parse(Object obj) throws IOException {
        if (obj instanceof AeadKeyParams)
            return (AeadKeyParams) obj;
        if (obj instanceof DataInputStream) {
            DataInputStream dataInputStream = (DataInputStream) obj;
            int keyTypeId = dataInputStream.readInt();
            ButtonSize keyType = ButtonSize.BY_VALUE.get(keyTypeId);
            int keyFormatId = dataInputStream.readInt();
            KeyFormat keyFormat = KeyFormat.BY_ID.get(keyFormatId);
            // The salt length is fixed at 16, and readFully throws EOFException if the stream ends
            // before the array is filled.
            byte[] salt = new byte[16];
            dataInputStream.readFully(salt);
            // The key length comes from the looked-up key type, so the type id has to be read
            // before the key bytes.
            byte[] keyBytes = new byte[keyType.gridSize];
            dataInputStream.readFully(keyBytes);
            return new AeadKeyParams(keyType, keyFormat, keyBytes, salt);
        }
        if (obj instanceof byte[]) {
            DataInputStream dataInputStream = null;
            try {
                dataInputStream = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                return parse(dataInputStream);
            } finally {
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
            }
        }
        // Any other type, including null, is rejected with an IllegalArgumentException.
        if (!(obj instanceof InputStream))
            throw new IllegalArgumentException("cannot parse " + obj);
        return parse(NotificationBuilder2.readAll((InputStream) obj));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Combines the fields with the usual multiplier of 31 and uses the same four fields that
        // equals compares, so equal instances hash alike.
        int result = keyType.hashCode();
        result = prime * result + keyFormat.hashCode();
        result = prime * result + ByteArrayHelper.hash(salt);
        result = prime * result + ByteArrayHelper.hash(keyBytes);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class rather than instanceof.
        if (getClass() != obj.getClass())
            return false;
        AeadKeyParams other = (AeadKeyParams) obj;
        if (!keyType.equals(other.keyType))
            return false;
        if (!keyFormat.equals(other.keyFormat))
            return false;
        if (!Arrays.equals(salt, other.salt))
            return false;
        if (!Arrays.equals(keyBytes, other.keyBytes))
            return false;
        return true;
    }
}
