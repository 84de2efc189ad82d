package unnamed;

/**
 * A piece of state that tells one listener, onChange, each time it changes (the translate
 * controller's detected-language tracker re-labels its button through it).
 */
public abstract class StateNotifier {
    public final Runnable onChange;
    public final int kind;

    public StateNotifier(Runnable onChange, int kind) {
        this.onChange = onChange;
        this.kind = kind;
    }

    public void notifyChanged() {
        onChange.run();
    }

    /** Tells the notifier's listener that its state changed. */
    public static void notifyListeners(StateNotifier notifier) {
        notifier.notifyChanged();
    }
}
