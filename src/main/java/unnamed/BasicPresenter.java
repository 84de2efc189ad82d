package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdLoader;

/**
 * The first interstitial presenter AdsFacade registers. Which ads it shows is told nowhere, so it
 * shows none and leaves the ad to the presenters after it.
 */
public final class BasicPresenter implements AdLoader.Presenter {
    @Override
    public final boolean present(BrowserActivity activity, Ad2 ad) {
        return false;
    }
}
