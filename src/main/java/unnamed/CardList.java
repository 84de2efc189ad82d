package unnamed;

import java.util.ArrayList;

/** A list of cards shown together; listeners hear of each card added, removed or moved. */
public abstract class CardList {
    public interface Listener {
        void onCardAdded(Card card);

        void onCardRemoved(Card card);

        void onCardMoved(Card card);
    }

    public final ArrayList items = new ArrayList();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public final void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifyItemAdded(Card card) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCardAdded(card);
        }
    }

    public final void notifyItemRemoved(Card card) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCardRemoved(card);
        }
    }

    public final void notifyItemMoved(Card card) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCardMoved(card);
        }
    }
}
