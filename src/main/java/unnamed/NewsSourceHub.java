package unnamed;

/** Tells listeners when a local news source becomes available or goes away. */
public final class NewsSourceHub {
    public interface Listener {
        void onAvailabilityChanged(boolean available);
    }

    /** The selected local news source (null while there is none) and the hub telling its changes. */
    public static final class Holder extends LocalNewsLocations.Selection {
        public final NewsSourceHub hub = new NewsSourceHub();
        public NewsCategory current;

        /** Selects source (or none); the listeners hear of it when availability changes. */
        public void setCurrent(NewsCategory source) {
            boolean wasAvailable = current != null;
            current = source;
            if (wasAvailable != (source != null)) {
                hub.notifyAvailability(source != null);
            }
        }
    }

    private final ListenerList<Listener> listeners = new ListenerList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyAvailability(boolean available) {
        for (Listener listener : listeners) {
            listener.onAvailabilityChanged(available);
        }
    }
}
