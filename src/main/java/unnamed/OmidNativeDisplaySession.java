/*
 * Sets up an OMID native-display ad session on a view. The session is created and the view
 * registered, then media events are attached, the session is started, and ad events are created
 * and a loaded event is sent.
 */
package unnamed;

import android.view.View;

import com.iab.omid.library.opera.adsession.AdEvents;
import com.iab.omid.library.opera.adsession.AdSession;
import com.iab.omid.library.opera.adsession.CreativeType;
import com.iab.omid.library.opera.adsession.media.MediaEvents;

public final class OmidNativeDisplaySession extends OmidSessionBase {

   public OmidNativeDisplaySession(View view, String sessionData, AccountRequest request) {
      super(view, sessionData, request);
   }

   @Override
   public final void startSession(View view, String sessionData, AccountRequest request) {
      adSession = WebAdSessions.createNativeSession(CreativeType.NATIVE_DISPLAY, sessionData, request);
      AdSession session = adSession;
      // When no session can be created, nothing else is set up and the media and ad event fields
      // keep whatever they held.
      if(session == null) {
         return;
      }

      session.registerAdView(view);
      mediaEvents = MediaEvents.createMediaEvents(adSession);
      adSession.start();
      adEvents = AdEvents.createAdEvents(adSession);
      adEvents.loaded();
   }
}
