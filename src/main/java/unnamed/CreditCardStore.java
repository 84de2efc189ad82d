package unnamed;

import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.api.Callback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The saved credit cards for the cards settings screen: fetched from and removed through the
 * autofill manager, as AddressAutofillAdapter does for addresses.
 */
public final class CreditCardStore extends AutofillBaseAdapter<CreditCard> {
    public CreditCardStore(AutofillManager autofillManager) {
        super(autofillManager);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Function1<Callback<List<? extends CreditCard>>, Unit> getAddressFetcher(AutofillManager autofillManager) {
        return callback -> {
            autofillManager.getCreditCards((Callback) callback);
            return Unit.INSTANCE;
        };
    }

    @Override
    public final Function1<String, Unit> getAddressRemover(AutofillManager autofillManager) {
        return guid -> {
            autofillManager.removeCreditCard(guid);
            return Unit.INSTANCE;
        };
    }
}
