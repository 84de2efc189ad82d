/*
 * Declares autofill operations: handling a dialog request, filling a form, and saving an address
 * or a credit card, each reporting through its callback.
 */
package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.CreditCard;

public interface AutofillListener extends AutofillHost {

    void onRequest(com.opera.android.ui.UiDialogFragment initCallback);

    void fillForm(FilterItem params, ToggleCallback callback);

    void saveAddress(Address address, UndoListLambda callback);

    void saveCreditCard(CreditCard creditCard, CardCallback callback);
}
