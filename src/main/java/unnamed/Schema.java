package unnamed;

import java.io.IOException;

/** How messages of one type are made, compared, merged, sized, written and read. */
public interface Schema<T> {
    T newInstance();

    boolean equals2(T message, T other);

    int hashCode2(T message);

    void mergeFrom(T message, T other);

    void makeImmutable(T message);

    boolean isInitialized(T message);

    void writeTo(Object message, ParseWriter writer) throws IOException;

    int getSerializedSize(T message);

    void mergeFromBytes(T message, byte[] data, int position, int limit, WireReader.ParseContext context) throws IOException;
}
