package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.chromium.base.ObserverList;

/**
 * The saved cards and addresses a payment sheet offers, read from autofill (TaskRunner4 kind 15
 * reads both again); the sections listen to cardObservers and observers while they are attached.
 */
public final class PaymentData {
    public final AutofillManager autofillManager;
    public final ProfileProvider settingsStore;
    public final NetworkResolver networkResolver;
    public List<CreditCard> creditCards = new ArrayList<>();
    /** Answered once with the next card list read. */
    public Callback<List<CreditCard>> pendingCallback;
    /** The networks whose cards get a named payment channel, with that channel; null for none. */
    public Index cardIndex;
    public final ObserverList<CardsListener> cardObservers = new ObserverList<>();
    public List<Address> addresses = new ArrayList<>();
    public final ObserverList<Observer> observers = new ObserverList<>();

    public PaymentData(AutofillManager autofillManager, ProfileProvider settingsStore, NetworkResolver networkResolver) {
        this.autofillManager = autofillManager;
        this.settingsStore = settingsStore;
        this.networkResolver = networkResolver;
    }

    public interface CardsListener {
        void onCardsChanged(List<CreditCard> cards);
    }

    public interface Observer {
        void onAddressesUpdated(List<Address> addresses);
    }

    /** Finds the locale whose names a card network's payment channel is shown with. */
    public interface NetworkResolver {
        NativeLocale resolve(NetworkInfo info);
    }

    public static final class Index {
        public final Set<String> networks;
        public final CardRecord record;

        public Index(Set<String> networks, CardRecord record) {
            this.networks = networks;
            this.record = record;
        }
    }
}
