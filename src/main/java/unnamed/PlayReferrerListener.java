/*
 * Handles the result of connecting to the Play install referrer service. A response code is turned
 * into a status. On success, the referrer details are read and stored in shared preferences: click
 * and install times in milliseconds, and the URL-decoded referrer. The status is then reported
 * through InstallReferrerHelper, and the shared static client is disconnected and cleared.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class PlayReferrerListener implements InstallReferrerStateListener {
    public final Context context;
    public final NewsDataSource callback;

    public PlayReferrerListener(Context context, NewsDataSource callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Starts as OK. Codes 1 and 4 become UNAVAILABLE and 2 becomes NOT_SUPPORTED, while 0
        // reads the details.
        ReferrerStatus result = ReferrerStatus.OK;
        Context context = this.context;
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode == 2) {
                    result = ReferrerStatus.NOT_SUPPORTED;
                } else if (responseCode == 4) {
                    result = ReferrerStatus.UNAVAILABLE;
                }
            } else {
                result = ReferrerStatus.UNAVAILABLE;
            }
        } else {
            // Uses the static client in InstallReferrerHelper, which must still be set when this
            // callback arrives.
            InstallReferrerClient referrerClient = InstallReferrerHelper.referrerClient;
            ReferrerDetails details;
            try {
                details = referrerClient.getInstallReferrer();
            } catch (RemoteException ex) {
                result = ReferrerStatus.ERROR;
                InstallReferrerHelper.reportInstall(context, callback, result);
                InstallReferrerHelper.referrerClient.endConnection();
                InstallReferrerHelper.referrerClient = null;
                return;
            }

            SharedPreferences.Editor editor = InstallReferrerHelper.getPrefs(context).edit();
            // The timestamps arrive in seconds and are stored in milliseconds, for example 1500 s
            // becomes 1500000 ms. The long multiply cannot overflow for real timestamps.
            editor.putLong("play_referrer_click_time", details.getReferrerClickTimestampSeconds() * 1000)
                    .putLong("play_referrer_install_time", details.getInstallBeginTimestampSeconds() * 1000);

            String referrer = details.getInstallReferrer();
            if (referrer != null) {
                try {
                    // A malformed percent escape makes decode throw IllegalArgumentException. The
                    // referrer is then not stored, but the timestamps still are.
                    editor.putString("install_intent_referrer", URLDecoder.decode(referrer, "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
                }
            }
            // apply writes the edits in the background and does not report failure.
            editor.apply();
        }

        InstallReferrerHelper.reportInstall(context, callback, result);
        // Ending the connection and clearing the shared field releases the finished client.
        InstallReferrerHelper.referrerClient.endConnection();
        InstallReferrerHelper.referrerClient = null;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
