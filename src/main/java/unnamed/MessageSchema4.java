/*
 * Describes the operations on one message type: creating, sizing, hashing, comparing, merging,
 * checking initialization, making immutable, reading from a byte range and writing out.
 */
package unnamed;

import java.io.IOException;

public abstract interface MessageSchema4<T> {

    public abstract int getSerializedSize(T message);

    public abstract int hashCodeOf(T message);

    public abstract void makeImmutable(T message);

    public abstract boolean isEqualTo(T message, T other);

    public abstract void mergeMessages(T message, T other);

    public abstract boolean isInitialized(T message);

    public abstract T newInstance();

    /**
     * Reads the bytes of data from position up to limit into the message, using registry for
     * extensions.
     */
    public abstract void mergeFromBytes(T message, byte[] data, int position, int limit, ExtensionRegistry registry)
            throws IOException;

    public abstract void writeTo(Object message, CodedWriter writer)
            throws IOException;
}
