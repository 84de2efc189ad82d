package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DispatchingItemAnimator extends androidx.recyclerview.widget.i {

    @Override
    public final boolean n(RecyclerView.z itemHolder) {
        this.d(itemHolder);
        return false;
    }
}
