/*
 * Declares one method that hands out a DataSource.
 */
package unnamed;

public interface DataSourceProvider<T> {
    DataSource getDataSource();
}
