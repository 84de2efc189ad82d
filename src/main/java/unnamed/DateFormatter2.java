package unnamed;

import android.view.View;

/**
 * The long-press handler of the start page's favorites grid (StartPageController hands
 * new DateFormatter2(1) to FavoritesFeedItemFactory; LongClickHelper calls it for a long press
 * under no item). Kind 1 has no action of its own: the press is left unhandled.
 */
public final class DateFormatter2 implements View.OnLongClickListener {
    public final int kind;

    public DateFormatter2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
