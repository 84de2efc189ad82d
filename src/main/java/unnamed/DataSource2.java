package unnamed;

/**
 * A source that holds its current data (DataSourceCallable reads it when called); not the HLS
 * playlist tracker that is unnamed.DataSource.
 */
public class DataSource2 {
    public Object data;

    public DataSource2(Object data) {
        this.data = data;
    }
}
