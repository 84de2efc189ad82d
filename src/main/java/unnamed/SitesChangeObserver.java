package unnamed;

import androidx.lifecycle.Observer;

/**
 * Hears the suggested sites change, by kind. Kind 7 (SuggestionListAdapter, observing the speed
 * dial sites while attached to its list): the speed dial rows (view type 7) are bound again.
 */
public final class SitesChangeObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public SitesChangeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object sites) {
        SuggestionListAdapter adapter = (SuggestionListAdapter) target;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == 7) {
                adapter.notifyItemChanged(i);
            }
        }
    }
}
