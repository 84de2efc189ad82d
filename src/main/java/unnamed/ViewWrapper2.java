package unnamed;

import android.view.View;

/**
 * The holder of a view that is shown as it was inflated: the feed's ad placeholder row
 * (MultiFunctionDelegate's kind 12 creator) binds nothing into it.
 */
public final class ViewWrapper2 extends ItemViewHolder2 {

    public ViewWrapper2(View itemView) {
        super(itemView);
    }
}
