/*
 * Declares callbacks for autofill UI events. They cover saving, editing, deleting and selecting
 * addresses, editing and selecting cards, text changes, form submission, and the suggestions
 * closing or being dismissed.
 */
package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.CreditCard;

public interface AutofillCallbacks {
    void onAddressDeleted(Address address);

    void onAddressEdited(Address address);

    void onAddressSaved(Address address);

    void onAddressSelected(Address address);

    void onAutofillCleared();

    void onCancelled();

    void onCreditCardEdited(CreditCard creditCard);

    void onCreditCardSelected(CreditCard creditCard);

    void onDismissed();

    /**
     * Receives two addresses, two strings and one card, in the order declared.
     */
    void onFormSubmitted(Address firstAddress, String firstText, CreditCard creditCard, String secondText, Address secondAddress);

    void onSuggestionsClosed();

    void onTextChanged(String text);
}
