/*
 * Serializer that casts the value to String and the output to ValueWriter, then passes the string
 * to name.
 */
package unnamed;

import java.io.IOException;

public final class StringWriterAdapter implements Serializer {
    @Override
    public final void encode(Object value, Object out) throws IOException {
        String str = (String) value;
        ((ValueWriter) out).name(str);
    }
}
