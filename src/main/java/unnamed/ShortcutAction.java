package unnamed;

/** The action a keyboard shortcut runs (what MessengersActivity's key handler hands back for a key). */
public interface ShortcutAction extends Runnable {
}
