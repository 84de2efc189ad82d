package unnamed;

import java.io.Serializable;

/**
 * What a SynchronizedLazy is written as: the value it had made, already there when read back.
 */
public final class SerializedValue<T> implements ValueProvider<T>, Serializable {
    public final T value;

    public SerializedValue(T value) {
        this.value = value;
    }

    @Override
    public final T getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
