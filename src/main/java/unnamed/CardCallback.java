package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told the outcome of AutofillListener.saveCreditCard: the card editor reports through it as a
 * function of the saved card's guid (CallbackBinder.onEditCard hands it to the editor as a
 * Function1).
 */
public interface CardCallback extends Function1<String, Unit> {
}
