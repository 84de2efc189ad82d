package unnamed;

/**
 * The suggestion list's "clear all" row callback: it names the adapter whose stored searches the
 * row's click clears (SuggestionListAdapter.ClearAllViewHolder).
 */
public final class AdapterClearAllCallback implements SuggestionListAdapter.ClearAllViewHolder.ClearAllCallback {
    public final SuggestionListAdapter adapter;

    public AdapterClearAllCallback(SuggestionListAdapter adapter) {
        this.adapter = adapter;
    }
}
