package unnamed;

import java.util.ArrayList;

/**
 * The cards of one type in the card store, kept in the store's order; its own listeners hear when
 * it is loaded, updated and unloaded.
 */
public final class CardSource extends CardList implements Card.Listener {
    public interface Listener {
        void onLoaded(CardSource source);

        void onUpdated(CardSource source);

        void onUnloaded(CardSource source);
    }

    public final int type;
    /** The source's own listeners (the card list listeners are CardList's). */
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public CardSource(int type) {
        this.type = type;
    }

    public final void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void add(Card card, int index) {
        items.add(Math.min(index, items.size()), card);
        card.addListener(this);
        notifyItemAdded(card);
        updated();
    }

    public final void remove(Card card) {
        if (items.remove(card)) {
            card.listeners.remove(this);
            notifyItemRemoved(card);
            updated();
        }
    }

    public final void loaded() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onLoaded(this);
        }
    }

    public final void unloaded() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onUnloaded(this);
        }
    }

    private void updated() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onUpdated(this);
        }
    }

    @Override
    public void onCardContentChanged(Card card) {
        updated();
    }

    @Override
    public void onCardSettingsChanged(Card card) {
        updated();
    }

    @Override
    public void onCardStateChanged(Card card) {
        updated();
    }
}
