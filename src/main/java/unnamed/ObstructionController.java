package unnamed;

/**
 * Follows whether something is active (MultiTaskListener kind 3 sets active from each final load
 * state and calls update) and tells its listener each time the state is laid out again.
 */
public class ObstructionController {
    public boolean active;
    public final Listener listener;

    public ObstructionController(Listener listener) {
        this.listener = listener;
    }

    public void update() {
        if (listener != null) {
            listener.onActiveChanged(active);
        }
    }

    public interface Listener {
        void onActiveChanged(boolean active);
    }
}
