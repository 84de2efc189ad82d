/*
 * Passes ads settings changes on to a ShowGate. Each onSettingsChanged call overwrites the gate's
 * settings with the new config, so the latest call wins.
 */
package unnamed;

public final class AdsListenerAdapter implements com.opera.android._ads.AdsManager2.AdsListener {
    public final com.opera.android._ads.ShowGate adsHolder;

    public AdsListenerAdapter(com.opera.android._ads.ShowGate showGate) {
        this.adsHolder = showGate;
    }

    @Override
    public final void onSettingsChanged(AdsSettings adsSettings) {
        this.adsHolder.settings = adsSettings.config;
    }
}
