package unnamed;

import com.opera.android.downloads.DownloadItem;

/**
 * Takes the activity's download requests (a URL, or a URL with its file name) and new downloads;
 * a disabled handler ignores them.
 */
public interface DownloadHandler {
    void onRequest(String url);

    void onRequest(String url, String fileName);

    void onDownload(DownloadItem item);

    boolean isEnabled();
}
