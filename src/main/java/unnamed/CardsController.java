package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.autofill.CreditCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list adapter of the saved credit cards: one row a card showing its shown number, its
 * network icon and its expiry; a tap on a row hands the card to onCardClicked.
 */
public final class CardsController extends RecyclerView.Adapter<CardsController.CardHolder> {
    public final Function1<CreditCard, Unit> onCardClicked;
    public final ArrayList<CreditCard> items = new ArrayList<>();

    public CardsController(Function1<CreditCard, Unit> onCardClicked) {
        this.onCardClicked = onCardClicked;
    }

    public final void setItems(List<CreditCard> cards) {
        items.clear();
        items.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (CardHolder) new CallbackAdapter7(this, 8).createViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(CardHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /** A row: binds one card's views and its click. */
    public final class CardHolder extends RecyclerView.ViewHolder {
        public final CardsItemBinding binding;

        public CardHolder(CardsItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bind(CreditCard card) {
            binding.caption.setText(card.label);
            binding.network.setImageResource(card.iconId);
            binding.status.setText(card.getMonth() + "/" + card.getYear());
            binding.root.setOnClickListener(new ClickAction(CardsController.this, 0, card));
        }
    }
}
