package unnamed;

/** Watches the downloads' content; told to refresh, it reloads what it shows. */
public interface DownloadContentObserver {
    void refresh();
}
