package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of the bind listener (CallbackAdapter7 implements Listener). */
public final class BindHook {
    private BindHook() {
    }

    /** Told when a view holder has been bound. */
    public interface Listener {
        void onBound(RecyclerView.ViewHolder holder);
    }
}
