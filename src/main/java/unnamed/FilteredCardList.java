/*
 * Keeps items as a filtered view of a CardSource: only cards the subclass's isVisible accepts, in
 * the same relative order as in the source. sourceListener mirrors the source's additions, moves
 * and removals. itemListener, attached to every source card, reruns syncItem when a card changes,
 * so the card can enter or leave the view. Positions are found by walking the source alongside
 * items, which relies on items staying an ordered subsequence of source.items.
 */
package unnamed;

import java.util.ArrayList;

public abstract class FilteredCardList extends CardList {
    public final CardSource source;
    public final SourceListener sourceListener = new SourceListener();
    public final ItemListener itemListener = new ItemListener();

    public class SourceListener implements CardList.Listener {
        public SourceListener() {
        }

        @Override
        public final void onCardMoved(Card card) {
            FilteredCardList owner = FilteredCardList.this;
            // Hidden cards are ignored. A shown card is taken out first, so indexOfSource counts
            // only the other shown cards that come before its new source position.
            if (owner.items.contains(card)) {
                ArrayList arrayList = owner.items;
                arrayList.remove(card);
                arrayList.add(FilteredCardList.indexOfSource(owner, card), card);
                owner.notifyItemMoved(card);
            }
        }

        @Override
        public final void onCardRemoved(Card card) {
            FilteredCardList owner = FilteredCardList.this;
            Card.Listener listener = owner.itemListener;
            // The item listener comes off whether or not the card was shown, since every source
            // card was given one.
            card.listeners.remove(listener);
            ArrayList arrayList = owner.items;
            int indexOf = arrayList.indexOf(card);
            if (indexOf != -1) {
                arrayList.remove(indexOf);
                owner.notifyItemRemoved(card);
            }
        }

        @Override
        public final void onCardAdded(Card card) {
            FilteredCardList owner = FilteredCardList.this;
            // The listener goes on hidden cards too, so a later change can bring them in through
            // syncItem.
            card.addListener(owner.itemListener);
            if (owner.isVisible(card)) {
                owner.items.add(FilteredCardList.indexOfSource(owner, card), card);
                owner.notifyItemAdded(card);
            }
        }
    }

    public class ItemListener implements Card.Listener {
        public ItemListener() {
        }

        @Override
        public final void onCardChanged(Card card) {
            FilteredCardList.syncItem(FilteredCardList.this, card);
        }

        @Override
        public final void onCardUpdated(Card card) {
            FilteredCardList.syncItem(FilteredCardList.this, card);
        }

        @Override
        public final void onCardStateChanged(Card card) {
            FilteredCardList.syncItem(FilteredCardList.this, card);
        }
    }

    public FilteredCardList(CardSource source) {
        this.source = source;
        ArrayList arrayList = source.items;
        int size = arrayList.size();
        // Every current card gets itemListener, shown or not; only visible cards are copied, in
        // source order, before sourceListener is attached.
        for (int i = 0; i < size; i++) {
            Card card = (Card) arrayList.get(i);
            card.addListener(this.itemListener);
            if (isVisible(card)) {
                this.items.add(card);
            }
        }
        this.source.addListener(this.sourceListener);
    }

    /** Returns the position in the filtered list that matches the card's position in the source. */
    public static int indexOfSource(FilteredCardList owner, Card card) {
        ArrayList sourceItems = owner.source.items;
        int size = sourceItems.size();
        int filteredIndex = 0;
        // Counts the shown cards before card in source order. Example: with source [A, B, C, D],
        // items [A, C] and card D, A matches items[0] (count 1), B does not match C, C matches
        // items[1] (count 2), and D returns 2. A card missing from the source ends in
        // IllegalStateException.
        for (int sourceIndex = 0; sourceIndex < size; sourceIndex++) {
            if (sourceItems.get(sourceIndex) == card) {
                return filteredIndex;
            }
            ArrayList items = owner.items;
            if (filteredIndex < items.size() && sourceItems.get(sourceIndex) == items.get(filteredIndex)) {
                filteredIndex++;
            }
        }
        throw new IllegalStateException();
    }

    /** Adds or removes the card so that the filtered list matches its current visibility. */
    public static void syncItem(FilteredCardList owner, Card card) {
        // A visible card that is already shown, or a hidden card that is not shown, needs no
        // change and sends no notification.
        boolean visible = owner.isVisible(card);
        ArrayList items = owner.items;
        if (visible) {
            if (!items.contains(card)) {
                ArrayList sourceItems = owner.source.items;
                int size = sourceItems.size();
                int itemCount = items.size();
                int filteredIndex = 0;
                // Walks the source as indexOfSource does and inserts the card at the count of
                // shown cards passed so far.
                for (int sourceIndex = 0; sourceIndex < size; sourceIndex++) {
                    if (sourceItems.get(sourceIndex) == card) {
                        items.add(filteredIndex, card);
                        break;
                    }
                    if (filteredIndex < itemCount && sourceItems.get(sourceIndex) == items.get(filteredIndex)) {
                        filteredIndex++;
                    }
                }
                owner.notifyItemAdded(card);
                return;
            }
        } else if (items.contains(card)) {
            items.remove(card);
            owner.notifyItemRemoved(card);
        }
    }

    public abstract boolean isVisible(Card card);
}
