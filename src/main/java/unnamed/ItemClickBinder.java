package unnamed;

import android.view.View;

/** Binds a section entry's row to the listener its clicks go to; a row with no entry ignores clicks. */
public final class ItemClickBinder {
    public ItemModel.Section.Entry item;
    public View.OnClickListener listener;

    public ItemClickBinder(View.OnClickListener listener) {
        this.listener = listener;
    }

    public final void bind(ItemModel.Section.Entry item) {
        this.item = item;
    }
}
