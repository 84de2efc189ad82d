package unnamed;

import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.android.settings.AutofillAuthSettingsController;
import com.opera.android.settings.EditCardSettingsFragment;

/**
 * The step AutofillActionsImpl.saveCreditCard runs once the user has passed the autofill auth: it
 * makes the card's editor and hands it to the listener, which shows it.
 */
public final class CreditCardSaveTask implements Runnable {
    public final BrowserEventSink eventSink;
    public final AutofillAuthSettingsController authSettingsController;
    public final AutofillManager autofillManager;
    public final ProfileProvider dataSource;
    public final CreditCard card;
    public final EditCardSettingsFragment.EditCardListener listener;

    public CreditCardSaveTask(BrowserEventSink eventSink, AutofillAuthSettingsController authSettingsController,
            AutofillManager autofillManager, ProfileProvider dataSource, CreditCard card,
            EditCardSettingsFragment.EditCardListener listener) {
        this.eventSink = eventSink;
        this.authSettingsController = authSettingsController;
        this.autofillManager = autofillManager;
        this.dataSource = dataSource;
        this.card = card;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onEditCard(new EditCardSettingsFragment(eventSink, authSettingsController, autofillManager, dataSource, card));
    }
}
