/*
 * Implements AdsInitStub with mostly empty handlers: setSettingsManager keeps the
 * BatchCallbackStub it is given, and the ad-loaded, app-open and event callbacks do nothing.
 * initialize logs that initialization is skipped, then posts a TaskRunner3 holding this listener
 * and 0 to AdsMainThread's handler.
 */
package unnamed;

import android.os.RemoteException;

public final class AdsInitListener extends AdsInitStub {

    public BatchCallbackStub settingsManager;

    @Override
    public final void setSettingsManager(BatchCallbackStub settingsManager) throws RemoteException {
        this.settingsManager = settingsManager;
    }

    @Override
    public final void onAdLoaded(AdLoadedInfo loadedInfo) throws RemoteException {}

    @Override
    public final void onAppOpen() throws RemoteException {}

    @Override
    public final void initialize() throws RemoteException {
        LogHelper.logError(
                "The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        AdsMainThread.handler.post(new TaskRunner3(this, 0));
    }

    @Override
    public final void onEvent(ByteArrayBinder adEventParcel) throws RemoteException {}
}
