package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Item views inflated for an adapter's parent. */
public final class BaseItemAdapter {
    /** The layout inflated with parent's layout params; attached to parent when attach is not 0. */
    public static View inflateView(ViewGroup parent, int layout, int attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, attach != 0);
    }
}
