package unnamed;

import java.io.IOException;

/** Writes values of one type into an encoder's context (a ValueWriter). */
public interface Serializer<T> {
    void encode(T value, Object context) throws IOException;
}
