package unnamed;

/**
 * The info listener of a search suggestion row, kept with the list's impression state (which
 * suggestions were shown). SuggestionListAdapter makes it with kind 26, the only kind made.
 */
public final class ImpressionInfoListener implements SuggestionListAdapter.SearchSuggestionViewHolder.InfoClickListener {
    public final SuggestionListAdapter.ImpressionState stats;
    public final int kind;

    public ImpressionInfoListener(SuggestionListAdapter.ImpressionState stats, int kind) {
        this.stats = stats;
        this.kind = kind;
    }
}
