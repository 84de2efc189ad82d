package unnamed;

import android.view.View;

/**
 * A feed item holder whose views can be clicked: which views count as a click on the item, and
 * what a click on one of them does. A holder that hears clicks overrides both.
 */
public abstract class BaseViewHolder extends ItemViewHolder2 implements View.OnClickListener {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Whether a click on the view counts as a click on the item; none does unless a holder says so. */
    public boolean isClickTarget(View view) {
        return false;
    }

    /** A click on one of the item's views; nothing is done unless a holder handles it. */
    @Override
    public void onClick(View view) {
    }
}
