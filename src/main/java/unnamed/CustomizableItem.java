package unnamed;

/**
 * A suggestion list item that offers customizing. Nothing implements it: the customize row's button
 * (SuggestionListAdapter.CustomizeViewHolder, ClickHandler kind 21) goes to the row's listener.
 */
public interface CustomizableItem {
    void customize();
}
