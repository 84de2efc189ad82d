package unnamed;

import android.view.View;

/** A measurement session of an ad shown in a web view (JavaScriptAdSession): an AdSession made for the view. */
public abstract class AdSessionWrapper extends AdSession {
    public AdSessionWrapper(View view, String sessionData, AccountRequest request) {
        super(view, sessionData, request);
    }
}
