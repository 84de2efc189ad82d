package unnamed;

import java.util.ArrayList;

/**
 * A card of the start page as the server describes it: its type, how it shows (favourite mark,
 * publisher, logo), the column it fills and its content bytes. Listeners hear of each change.
 */
public class Card {
    /** Hears of a card's changes; each event has a default that does nothing. */
    public interface Listener {
        default void onCardChanged(Card card) {
        }

        default void onCardUpdated(Card card) {
        }

        default void onCardStateChanged(Card card) {
        }

        default void onCardContentChanged(Card card) {
        }

        default void onCardSettingsChanged(Card card) {
        }
    }

    private static int nextId = 1;

    public final int id;
    public int type;
    public boolean showFavorite;
    public boolean showPublisher;
    public int logoResource;
    public int columnId;
    public byte[] data = new byte[0];
    /** Shown on the start page. */
    public boolean visible = true;
    /** Has content that could be read. */
    public boolean valid;
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public Card(int type, boolean showFavorite, boolean showPublisher, int logoResource) {
        synchronized (Card.class) {
            this.id = nextId++;
        }
        this.type = type;
        this.showFavorite = showFavorite;
        this.showPublisher = showPublisher;
        this.logoResource = logoResource;
    }

    public final void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void setContent(int type, int columnId, byte[] data) {
        this.type = type;
        this.columnId = columnId;
        this.data = data != null ? data : new byte[0];
        this.valid = data != null;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCardContentChanged(this);
        }
    }

    public final void setSettings(boolean showFavorite, boolean showPublisher, int logoResource) {
        this.showFavorite = showFavorite;
        this.showPublisher = showPublisher;
        this.logoResource = logoResource;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCardSettingsChanged(this);
        }
    }

    public final void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCardStateChanged(this);
        }
    }
}
