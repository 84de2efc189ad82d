package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the system's "download complete" broadcasts for the ad SDK (registered on the application
 * context by AdxAdsProvider's setup) and keeps the id of the last download that completed.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public volatile long lastDownloadId = -1L;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            lastDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        }
    }
}
