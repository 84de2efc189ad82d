package unnamed;

import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.AdsManager2;

/**
 * The ads facade's listener on the ads manager (AdsFacade registers it on adsCore): when the ads
 * settings change, the facade publishes again whether ads may show and preloads for the new
 * settings (AdsFacade.updateAdsState).
 */
public final class AdsCoreListener implements AdsManager2.AdsListener {
    public final AdsFacade facade;

    public AdsCoreListener(AdsFacade facade) {
        this.facade = facade;
    }

    @Override
    public final void onSettingsChanged(AdsSettings settings) {
        facade.updateAdsState();
    }
}
