/*
 * Each call wraps the source's data, read at call time, in a new DataResult.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DataSourceCallable implements Callable {
    public final DataSource2 source;

    public DataSourceCallable(DataSource2 source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        return new DataResult(source.data);
    }
}
