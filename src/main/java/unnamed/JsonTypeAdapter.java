package unnamed;

import java.io.IOException;

/**
 * Converts values of T to and from JSON; either direction may fail with IOException.
 */
public abstract class JsonTypeAdapter<T> {
    public abstract void write(qh4 writer, T value) throws IOException;

    public abstract T read(ah4 reader) throws IOException;
}
