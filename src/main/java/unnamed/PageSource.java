package unnamed;

import java.util.List;

/**
 * The pages of the news feed's page strip in the profile's feed mode. Listeners hear of each
 * change of the pages; while a source has none, every read loads afresh.
 */
public interface PageSource {

    interface Listener {
        void onPagesChanged();
    }

    /** The pages, or null when the source is unavailable or has none yet. */
    List<LocationItem> getPages();

    /** The pages, or an empty list in place of null. */
    List<LocationItem> getPagesOrEmpty();

    /** The snapshot the pages were taken from, or null. */
    LabelKey getSnapshot();

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
