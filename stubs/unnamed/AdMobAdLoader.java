// Stand-in for the AdMob SDK's ad loader (com.opera.android._ads.AdLoader's last choice): the AdMob SDK is
// not part of this build, so the loader is never ready or enabled, loads nothing and answers each request
// as done with no ad.
package unnamed;

import android.app.Activity;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdManager;
import com.opera.android._ads.AdRequest;

import java.util.Set;

public final class AdMobAdLoader implements AdLoader3 {
    public final Activity activity;
    public final AdFormat format;
    public final String appId;

    public AdMobAdLoader(Activity activity, AdFormat format, String appId, AdsEnvironment environment, AdsTracker tracker,
            AdsScheduler scheduler, SessionListener sessionListener, AdManager adManager, ZoomLevel zoom,
            SwitchingListener eventBus, Set keywords, String contentUrl) {
        this.activity = activity;
        this.format = format;
        this.appId = appId;
    }

    @Override
    public AdsLoadStatus getLoadStatus() {
        return AdsLoadStatus.EMPTY;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void load(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo) {
        if (callback != null) {
            callback.onDone("ad SDK not available");
        }
    }

    @Override
    public void load(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo, int count) {
        load(callback, requestInfo);
    }

    @Override
    public Ad2 createAd(AdRequest.RequestInfo requestInfo) {
        return null;
    }
}
