package unnamed;

/** The data a source held when it was read (DataSourceCallable's result). */
public final class DataResult {
    public final Object data;

    public DataResult(Object data) {
        this.data = data;
    }
}
