package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Shows a view while the observed flag is true. Mode 0 keeps the hidden view's space
 * (INVISIBLE); mode 1 removes it from the layout (GONE).
 */
public final class ViewVisibilityObserver implements Observer<Boolean> {
    public final View view;
    public final int mode;

    public ViewVisibilityObserver(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Boolean visible) {
        view.setVisibility(visible != null && visible ? View.VISIBLE : mode == 0 ? View.INVISIBLE : View.GONE);
    }
}
