package unnamed;

/**
 * Binds a toggle's outcome to the listener waiting for it: an entry holds that listener, and the
 * outcome reaches it through onStateChanged.
 */
public final class StateBinder {

    public interface Listener {
        void onStateChanged(ToggleState2 state);
    }

    public static class Entry {
        public final Listener listener;

        public Entry(Listener listener) {
            this.listener = listener;
        }
    }
}
