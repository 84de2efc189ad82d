/*
 * Extends Settable with refresh, update by int values, clear and reset operations.
 */
package unnamed;

public interface ListViewContract extends Settable {
    void refresh();

    void update(int... iArr);

    void clear();

    void reset();
}
