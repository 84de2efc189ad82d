package unnamed;

import J.N;

import com.opera.android.autofill.CreditCard;

/**
 * Adds a credit card to the autofill data (native) once the autofill store has loaded, with the
 * callback native answers.
 */
public final class AddCreditCardTask implements Runnable {
    public final CreditCard card;
    public final String guid;
    public final Object callback;

    public AddCreditCardTask(CreditCard card, String guid, Object callback) {
        this.card = card;
        this.guid = guid;
        this.callback = callback;
    }

    @Override
    public final void run() {
        N.M3WZIaM8(card, guid, callback);
    }
}
