/*
 * Callback that receives one int value for each event.
 */
package unnamed;

public interface IntEventListener {
    void onEvent(int i);
}
