/*
 * Receives either a plain event or one carrying a string flag with a boolean value.
 */
package unnamed;

public interface CallbackListener {
    void onEvent();

    void onEventWithFlag(String flag, boolean valueIfKnown);
}
