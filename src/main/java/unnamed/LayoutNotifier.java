package unnamed;

/** Tells listeners when a layout changed. */
public final class LayoutNotifier {

    /** Told when the layout changed. */
    public interface Listener {
        void onLayoutChanged();
    }

    private LayoutNotifier() {
    }
}
