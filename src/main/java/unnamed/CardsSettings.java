package unnamed;

import com.opera.android.OperaApplication;

import java.util.ArrayList;

/**
 * The card sources of the card store, one for each card type it holds, kept up as cards come and
 * go; and the user's locale for recommendations.
 */
public final class CardsSettings implements CardListBase.Listener {
    public interface Listener {
        void onSourceAdded(CardSource source);

        void onSourceRegistered(CardSource source);

        void onSourceRemoved(CardSource source);
    }

    public final CardStore store;
    public final ArrayList<CardSource> sources = new ArrayList<>();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public CardsSettings(CardStore store) {
        this.store = store;
        for (Card card : store.cards) {
            onCardAdded(card);
        }
        store.addListener(this);
    }

    public final void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The locale the user chose for recommendations, or null for none. */
    public final LabelKey getRecommendationsLocale() {
        String stored = OperaApplication.fromContext(AppServices.appContext).getSettingsManager()
                .getStringPref("recommendations_language_region");
        return stored == null || stored.isEmpty() ? null : LabelKey.fromString(stored);
    }

    private CardSource sourceOf(int type) {
        for (CardSource source : sources) {
            if (source.type == type) {
                return source;
            }
        }
        return null;
    }

    @Override
    public final void onCardAdded(Card card) {
        CardSource source = sourceOf(card.type);
        boolean created = source == null;
        if (created) {
            source = new CardSource(card.type);
            sources.add(source);
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onSourceAdded(source);
            }
        }
        int index = 0;
        for (Card other : store.cards) {
            if (other == card) {
                break;
            }
            if (other.type == card.type) {
                index++;
            }
        }
        source.add(card, index);
        if (created) {
            source.loaded();
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onSourceRegistered(source);
            }
        }
    }

    @Override
    public final void onCardRemoved(Card card) {
        CardSource source = sourceOf(card.type);
        if (source == null) {
            return;
        }
        source.remove(card);
        if (source.items.isEmpty()) {
            sources.remove(source);
            source.unloaded();
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onSourceRemoved(source);
            }
        }
    }
}
