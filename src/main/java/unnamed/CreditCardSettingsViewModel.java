/*
 * Keeps a live settings state for the saved credit cards screen: whether automatic card saving is
 * asked, and the card list as empty or loaded. The constructor builds a first state, then listens
 * to every settings change and every card-store change, and each of them rebuilds the whole state
 * through refresh. reset removes both registrations and dismisses any open undo bar, so it must
 * run once the screen no longer wants updates.
 */
package unnamed;

import com.opera.android.autofill.CreditCard;
import com.opera.android.settings.SettingsManager;
import com.opera.android.undo.UndoBar;

import java.util.ArrayList;

public final class CreditCardSettingsViewModel extends SettingsFragmentBase<CardsState> {
    public final ValueLiveData<CardsState> cardsLive = new ValueLiveData<>();
    public final SettingsListener settingsListener;
    public final CardsListener cardsListener;
    public final AutofillListener store;
    public final AutofillBaseAdapter<CreditCard> cards;
    public final UndoBarFactory undoFactory;
    public UndoBar<String> undoBar;

    public CreditCardSettingsViewModel(AutofillListener store,
                               DnsProvider host,
                               SettingsManager settingsManager,
                               CreditCardStore cards,
                               UndoBarFactory undoFactory) {
        super(settingsManager, host);
        // The changed key is ignored, so any setting change triggers a full refresh.
        settingsListener = key -> refresh();
        cardsListener = new CardsListener(this);

        this.store = store;
        this.cards = cards;
        this.undoFactory = undoFactory;
        // Runs after cards is assigned, since refresh reads it, so a first state exists before any
        // listener can fire.
        refresh();

        settingsManager.addListener(settingsListener);
        cards.changes.addListener(cardsListener);
    }

    @Override
    public final void reset() {
        settingsManager.removeListener(settingsListener);
        cards.changes.removeListener(cardsListener);

        if (undoBar != null) {
            undoBar.dismiss(true);
        }

        undoBar = null;
    }

    public final void refresh() {
        boolean autoSave
                = settingsManager.getBooleanPref("automatic_card_save_ask");
        ArrayList<CreditCard> cards = this.cards.get();
        CreditCardsState cardState = cards.isEmpty() ?
            CreditCardsState.Empty.INSTANCE : new CreditCardsState.Loaded(cards);
        CardsState state = new CardsState(autoSave, cardState);
        cardsLive.setValue(state);
    }
}
