/*
 * Declares ready and done checks plus a reset.
 */
package unnamed;

public interface ItemState2 {
    boolean isReady();
    boolean isDone();
    void reset();
}
