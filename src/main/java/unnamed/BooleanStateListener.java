/*
 * Receives two separate signals: a visibility change paired with an overlay flag, and an enabled
 * change.
 */
package unnamed;

public interface BooleanStateListener {

    void onVisibilityChanged(boolean visible, boolean overlayShown);

    void onEnabledChanged(boolean enabled);
}
