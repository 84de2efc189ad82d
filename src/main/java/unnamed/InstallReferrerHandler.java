/*
 * Handles the outcome of connecting to the Play install referrer service. On success it reads the
 * referrer string and passes it to the callback only when the string contains "fb" or "facebook".
 * It then marks the referrer as updated. Any Throwable in these steps goes to
 * Logger3.handleThrowable, and nothing runs once Logger3 reports this handler disabled.
 */
package unnamed;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;
    public final ReferrerTracker.Callback callback;

    public InstallReferrerHandler(InstallReferrerClient installReferrerClient, ReferrerTracker.Callback referrerCallback) {
        referrerClient = installReferrerClient;
        callback = referrerCallback;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int response) {
        if (Logger3.isDisabled(this)) {
            return;
        }
        switch (response) {
            // Response 0 is OK. A RemoteException while reading returns without marking the
            // update.
            case 0:
                try {
                    ReferrerDetails details;
                    try {
                        details = referrerClient.getInstallReferrer();
                    } catch (RemoteException e) {
                        return;
                    }
                    String referrerUrl = details.getInstallReferrer();
                    // The match is case-sensitive because ignoreCase is false, so a referrer
                    // containing only "FB" does not reach the callback.
                    if (referrerUrl != null && (kotlin.text.StringsKt.contains(referrerUrl, "fb", false) || kotlin.text.StringsKt.contains(referrerUrl, "facebook", false))) {
                        callback.onReferrer(referrerUrl);
                    }
                    // Runs whether or not the referrer matched.
                    ReferrerTracker.markUpdated();
                } catch (Throwable th) {
                    Logger3.handleThrowable(this, th);
                }
                break;
            // Response 2 means the feature is not supported. It is marked updated without a
            // referrer.
            case 2:
                try {
                    ReferrerTracker.markUpdated();
                } catch (Throwable th) {
                    Logger3.handleThrowable(this, th);
                }
                break;
            // Other codes, such as 1 (service unavailable) or 3 (developer error), leave the state
            // unchanged.
            default:
                break;
        }
    }

    /**
     * Disconnection is ignored.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
