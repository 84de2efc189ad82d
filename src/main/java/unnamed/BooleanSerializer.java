/*
 * Writes a Boolean payload to a ValueWriter; any other payload or output type fails the casts.
 */
package unnamed;

import java.io.IOException;

public final class BooleanSerializer implements Serializer {

    @Override
    public final void encode(Object payload, Object output) throws IOException {
        Boolean value = (Boolean) payload;
        ((ValueWriter) output).value(value);
    }
}
