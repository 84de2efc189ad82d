package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.autofill.CreditCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved credit cards as a list: each row's holder shows one card (TypedCallbacks kind 7 and
 * ActionClickListener3 kind 0 bind it); remove drops a card from the list shown.
 */
public abstract class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.CardHolder> {
    public final List<CreditCard> cards = new ArrayList<>();

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public final void remove(CreditCard card) {
        int index = cards.indexOf(card);
        if (index != -1) {
            cards.remove(index);
            notifyItemRemoved(index);
        }
    }

    /** A card row: its views, the card it shows (null before the first bind) and its adapter. */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public final CreditCardItemBinding binding;
        public final CreditCardAdapter adapter;
        public CreditCard card;

        public CardHolder(CreditCardItemBinding binding, CreditCardAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = adapter;
        }
    }
}
