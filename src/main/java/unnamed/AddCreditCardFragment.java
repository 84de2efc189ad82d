/*
 * Screen for entering a new credit card. It reuses the shared card editor with the add-card title,
 * and once the view exists it puts focus and the soft keyboard on the name field. On save it
 * builds a card from the entered fields and hands it to the autofill layer, either at once or
 * through a queue when that layer is not yet ready.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.browser.operb.R;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;

public final class AddCreditCardFragment extends CardEditorFragment {
    public static final int DEFAULT_FLAGS3 = 0;

    public AddCreditCardFragment(BrowserEventSink navigator, AutofillManager autofillManager,
            ProfileProvider dataSource) {
        super(navigator, autofillManager, dataSource, R.string.autofill_add_card, DEFAULT_FLAGS3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after the superclass has built its views, so views.nameLayout exists here and
        // can take focus before the keyboard is requested for its edit text.
        views.nameLayout.requestFocus();
        ((InputMethodManager) requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE))
                .showSoftInput(views.nameLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onSave(String nickname, String guid,
            String cardNumberString, String expirationMonth, String expirationYear) {
        // Only the nickname, number and expiry come from the form; the other text fields are empty
        // strings and the int field is 0.
        CreditCard card = new CreditCard(
                "",
                nickname,
                "",
                cardNumberString,
                expirationMonth,
                "",
                0,
                expirationYear);
        TaggedCallback2 callback = new TaggedCallback2(this, 15);
        DeferredQueue runner = autofillManager.initTasks;
        // Add right away when ready, otherwise queue the request.
        if (runner.ready) {
            N.M3WZIaM8(card, guid, callback);
        } else {
            runner.enqueue(new AddCreditCardTask(card, guid, callback));
        }
    }
}
