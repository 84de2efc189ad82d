package unnamed;

import android.view.View;

import com.opera.android.autofill.CreditCard;

/**
 * A row's click, picked by kind: kind 0 removes the card the row shows from its adapter (TypedCallbacks
 * kind 7 sets it on each bind, so a recycled row removes the card it shows now).
 */
public final class OnSuggestionRemoveListener implements View.OnClickListener {
    public final CreditCardAdapter adapter;
    public final int kind;
    public final CreditCard card;

    public OnSuggestionRemoveListener(CreditCardAdapter adapter, int kind, CreditCard card) {
        this.adapter = adapter;
        this.kind = kind;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.adapter.remove(this.card);
        }
    }
}
