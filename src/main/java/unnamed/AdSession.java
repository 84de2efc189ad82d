package unnamed;

import android.view.View;

/**
 * A measurement session of a shown ad (video, web or native display), made for the ad's view on
 * construction: the subclass creates the library session in startSession (adSession stays null
 * when none could be made). NativeAdView2 tells it of the ad's clicks.
 */
public abstract class AdSession {
    public com.iab.omid.library.opera.adsession.AdSession adSession;

    public AdSession(View view, String sessionData, AccountRequest request) {
        startSession(view, sessionData, request);
    }

    public abstract void startSession(View view, String sessionData, AccountRequest request);

    /** The session has started; nothing by default. */
    public void onSessionStarted() {
    }

    /** The session has finished; nothing by default. */
    public void onSessionFinished() {
    }

    /** The ad's view became visible (ImpressionView, on a viewable impression); nothing by default. */
    public void onVisible() {
    }

    /** The ad's view was hidden (ImpressionView, when its resources are released); nothing by default. */
    public void onHidden() {
    }

    /** The ad was clicked; the measurement library takes no click event, so nothing is sent. */
    public void trackClick() {
    }
}
