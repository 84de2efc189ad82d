package unnamed;

import java.io.IOException;

/**
 * Writes one value of type T to an output (ArrayWriter writes each element of an array through
 * one). C3: the first-commit ValueWriter is the chained name/value writer interface.
 */
public abstract class ValueWriter3<T> {
    public abstract void write(ValueOutput output, T value) throws IOException;
}
