package unnamed;

import android.view.View;

import com.iab.omid.library.opera.adsession.AdEvents;
import com.iab.omid.library.opera.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.opera.adsession.media.MediaEvents;

/**
 * The measurement session of one native ad view: made for the view on construction (the subclass
 * picks the kind of session in startSession); the session and its event objects stay null when no
 * session could be made.
 */
public abstract class AdSessionBase extends AdSession {
    public AdEvents adEvents;
    public MediaEvents mediaEvents;

    public AdSessionBase(View view, String vendorKey, AccountRequest request) {
        super(view, vendorKey, request);
    }

    /** A player event of the ad; sessions without media ignore it. */
    public void onPlayerEvent(AdEvent event) {
    }

    /** Marks a view over the ad as not hiding it (nothing while there is no session). */
    public final void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        if (adSession != null) {
            adSession.addFriendlyObstruction(view, purpose, reason);
        }
    }

    public final void removeFriendlyObstruction(View view) {
        if (adSession != null) {
            adSession.removeFriendlyObstruction(view);
        }
    }
}
