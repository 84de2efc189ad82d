package unnamed;

import android.view.View;

/**
 * Hears the save-as-PDF page range pick: "all" (position 0) hides the range input, "ranges"
 * (position 1) shows it.
 */
public final class PagesCallback implements PageSelector.Listener {
    public final SaveAsPdfFragment2 fragment;
    public final int kind;

    public PagesCallback(SaveAsPdfFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(int position) {
        fragment.rangeInput.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }
}
