package unnamed;

/**
 * The payment sheet's requests to add a form entry: PaymentRequestFragment opens the credit card
 * or the address editor.
 */
public interface PaymentFormListener {
    void onAddCreditCard();

    void onAddAddress();
}
