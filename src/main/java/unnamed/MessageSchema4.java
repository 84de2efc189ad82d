package unnamed;

import java.io.IOException;

/**
 * Per-type operations on messages of type T: sizing, hashing, equality, merging, initialization
 * checks, parsing from a byte range and writing.
 */
public abstract interface MessageSchema4<T> {

    public abstract int getSerializedSize(T paramObject);

    public abstract int hashCodeOf(T paramObject);

    public abstract void makeImmutable(T paramObject);

    public abstract boolean isEqualTo(T paramObject1, T paramObject2);

    /**
     * Merges the second message into the first.
     */
    public abstract void mergeMessages(T paramObject1, T paramObject2);

    public abstract boolean isInitialized(T paramObject);

    public abstract T newInstance();

    public abstract void mergeFromBytes(T paramObject, byte[] paramArrayOfByte, int paramInt1, int paramInt2, ExtensionRegistry paramExtensionRegistryLite)
            throws IOException;

    public abstract void writeTo(Object paramObject, CodedWriter paramWriter)
            throws IOException;
}
