package unnamed;

import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of the top news page (PagesProviderImpl's, made once per provider): the start page
 * cards the store shows, kept current while cards come and go and settings change.
 * PagesProviderImpl unhooks both listeners when its owner is destroyed.
 */
public final class PageDataProvider {
    public final CardStore storage;
    public final SettingsManager settingsManager;
    public final List<Card> cards = new ArrayList<>();

    public final CardListBase.Listener storageListener = new CardListBase.Listener() {
        @Override
        public void onCardAdded(Card card) {
            refresh();
        }

        @Override
        public void onCardRemoved(Card card) {
            refresh();
        }
    };

    public final SettingsListener settingsListener = key -> refresh();

    public PageDataProvider(CardStore storage, SettingsManager settingsManager) {
        this.storage = storage;
        this.settingsManager = settingsManager;
        storage.addListener(storageListener);
        settingsManager.addListener(settingsListener);
        refresh();
    }

    /** Reads the shown cards again. */
    public void refresh() {
        cards.clear();
        for (Card card : storage.cards) {
            if (card.visible) {
                cards.add(card);
            }
        }
    }
}
