/*
 * A callback with one method, onDone, that takes nothing and returns nothing.
 */
package unnamed;

public interface Completable {
    void onDone();
}
