package unnamed;

/**
 * A suggestion list item that offers customizing: the customize button of its row
 * (SuggestionListAdapter.CustomizeViewHolder, ClickHandler kind 21) asks the item to customize.
 */
public interface CustomizableItem {
    void customize();
}
