/*
 * Interface that combines ClientHolder with one accessor returning the DataSource an
 * implementation supplies.
 */
package unnamed;

public interface DataProvider extends ClientHolder {

    DataSource getSource();

}
