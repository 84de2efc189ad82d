/*
 * A Closeable whose close does nothing, so it can be closed any number of times.
 */
package unnamed;

import java.io.Closeable;

public class NoOpCloseable
        implements Closeable {
    @Override
    public final void close() {
        return;
    }
}
