package unnamed;

import android.view.View;

import com.iab.omid.library.opera.adsession.AdEvents;
import com.iab.omid.library.opera.adsession.media.MediaEvents;

/**
 * A measurement session of an ad view (OmidNativeDisplaySession): made for the view with the
 * session data and the ad's request, it starts at once; the subclass creates the session and its
 * ad and media event senders.
 */
public abstract class OmidSessionBase extends AdSession {
    public AdEvents adEvents;
    public MediaEvents mediaEvents;

    public OmidSessionBase(View view, String sessionData, AccountRequest request) {
        super(view, sessionData, request);
    }
}
