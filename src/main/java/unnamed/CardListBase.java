package unnamed;

import java.util.ArrayList;

/** An ordered list of cards whose listeners hear of each card added and removed. */
public abstract class CardListBase {
    public interface Listener {
        void onCardAdded(Card card);

        void onCardRemoved(Card card);
    }

    public final ArrayList<Card> cards = new ArrayList<>();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public final void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyCardAdded(Card card) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCardAdded(card);
        }
    }

    public void notifyCardRemoved(Card card) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCardRemoved(card);
        }
    }
}
