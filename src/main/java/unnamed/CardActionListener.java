package unnamed;

import com.opera.android.autofill.CreditCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click on a saved card in the cards settings (RouteHandler kind 1 gives it to the cards list):
 * opens the card editor on that card through the settings' autofill actions, after the autofill
 * auth, as the add-card button opens its editor; a saved change reaches the list as a change of the
 * saved data, the editor's Remove shows the page's undo bar for the card (as UndoListLambda does for
 * an address).
 */
public final class CardActionListener implements Function1<CreditCard, Unit> {
    public final CardsSettingsFragment fragment;

    public CardActionListener(CardsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(CreditCard card) {
        CreditCardSettingsViewModel viewModel = fragment.getViewModel();
        viewModel.store.saveCreditCard(card, guid -> {
            // The editor's Remove: the card leaves the list through the page's undo bar.
            if (viewModel.undoBar != null) {
                viewModel.undoBar.show(1, java.util.Collections.singletonList(guid));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
