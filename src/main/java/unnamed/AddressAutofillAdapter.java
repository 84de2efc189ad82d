/*
 * Adapts autofill address storage to the base adapter by supplying two function objects, one that
 * fetches all addresses through a callback and one that removes an address by its string key.
 */
package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.api.Callback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressAutofillAdapter extends AutofillBaseAdapter<Address> {
  public AddressAutofillAdapter(AutofillManager autofillManager) {
    super(autofillManager);
  }

  @Override
  public final Function1<Callback<List<? extends Address>>, Unit> getAddressFetcher(
      AutofillManager autofillManager) {
    // A new function object is created on each call, bound to whichever manager is passed in, so
    // it need not be the one given to the constructor.
    return new GetAddressesFunction(autofillManager);
  }

  @Override
  public final Function1<String, Unit> getAddressRemover(AutofillManager autofillManager) {
    return new RemoveAddressFunction(autofillManager);
  }
}
