/*
 * Acts as the divider decoration's position resolver for a SuggestionListAdapter and adds no
 * methods of its own.
 */
package unnamed;

public final class PresenterOwnerHolder implements SuggestionListAdapter.DividerDecoration.PositionResolver {
    public final SuggestionListAdapter owner;

    public PresenterOwnerHolder(SuggestionListAdapter owner) {
        this.owner = owner;
    }
}
