/*
 * Writes any Java array, primitive or object, by passing each element in index order to the
 * element writer. A null array writes nothing.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

public final class ArrayWriter extends ValueWriter3<Object> {
    public final ValueWriter3 elementWriter;

    public ArrayWriter(ValueWriter3 elementWriter) {
        this.elementWriter = elementWriter;
    }

    @Override
    public final void write(ValueOutput valueOutput, Object value) throws IOException {
        if (value == null)
            return;
        // Reflection reads every array type alike; a value that is not an array makes
        // Array.getLength throw IllegalArgumentException.
        final int length = Array.getLength(value);
        for (int i = 0; i < length; ++i) {
            elementWriter.write(valueOutput, Array.get(value, i));
        }
    }
}
