/*
 * Ad session wrapper for a WebView whose OM SDK creative type is defined by JavaScript.
 * startSession builds the HTML session and starts it at once, and the session start and finish
 * callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.opera.adsession.CreativeType;

public final class JavaScriptAdSession extends AdSessionWrapper {
    public JavaScriptAdSession(WebView webView, String str, AccountRequest webFeedVideoAdAPI2NetSettings) {
        super(webView, str, webFeedVideoAdAPI2NetSettings);
    }

    @Override
    public final void startSession(View view, String str, AccountRequest webFeedVideoAdAPI2NetSettings) {
        // view must be a WebView, or the cast throws ClassCastException.
        adSession = WebAdSessions.createHtmlSession((WebView) view, CreativeType.DEFINED_BY_JAVASCRIPT, str, (String) (Object) webFeedVideoAdAPI2NetSettings.extras);
        adSession.start();
    }

    @Override
    public final void onSessionStarted() {
    }

    @Override
    public final void onSessionFinished() {
    }
}
