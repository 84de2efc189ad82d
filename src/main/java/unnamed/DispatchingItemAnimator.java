package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DispatchingItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {

    @Override
    public final boolean n(RecyclerView.ViewHolder itemHolder) {
        this.d(itemHolder);
        return false;
    }
}
