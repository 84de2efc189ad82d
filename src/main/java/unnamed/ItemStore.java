package unnamed;

import java.util.List;

/**
 * Store of DownloadItem2 entries. Listeners receive the store itself on every change.
 */
public interface ItemStore {
    interface Listener {
        void onChanged(ItemStore store);
    }

    void addListener(Listener listener);
    void removeListener(Listener listener);

    List<DownloadItem2> getAll();
    DownloadItem2 findById(long id);

    SuggestionProvider2 getState();

    DownloadItem2 add(DownloadItem2 download);
    void remove(DownloadItem2 download);
    void clear();

    /**
     * Matches entries by file name, not by id.
     */
    void rename(String oldFileName, String newFileName);
}
