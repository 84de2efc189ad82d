package unnamed;

/** A feed card holder that reloads its own content when the feed is refreshed. */
public interface RefreshableItem {
    void refresh();
}
