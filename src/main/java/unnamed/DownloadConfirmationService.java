package unnamed;

import com.opera.android.downloads.DownloadItem2;

/**
 * An activity that lets the user confirm a download (name, folder) in its save sheet; found as the
 * context's DOWNLOAD_CONFIRMATION_SERVICE.
 */
public interface DownloadConfirmationService {
    void showSaveSheet(DownloadItem2 item, boolean readOnly);
}
