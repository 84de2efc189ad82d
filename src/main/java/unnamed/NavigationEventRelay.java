package unnamed;

/** Passes each navigation event it is handed on to its one listener (DispatchRunnable2 kind 8). */
public final class NavigationEventRelay {
    public interface Listener {
        void onNavigationEvent(NavigationEvent event);
    }

    public final Listener listener;

    public NavigationEventRelay(Listener listener) {
        this.listener = listener;
    }
}
