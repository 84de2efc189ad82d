/*
 * Reports a video ad's playback to an Open Measurement ad session. startSession creates a native
 * video session for the view and creates its ad and media event objects. It then starts the
 * session and sends a loaded event for non-skippable standalone media. onPlayerEvent turns each
 * player event into the matching media event and drops events while mediaEvents is null.
 */
package unnamed;

import android.view.View;

import com.iab.omid.library.opera.adsession.AdEvents;
import com.iab.omid.library.opera.adsession.CreativeType;
import com.iab.omid.library.opera.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.opera.adsession.media.MediaEvents;
import com.iab.omid.library.opera.adsession.media.PlayerState;
import com.iab.omid.library.opera.adsession.media.Position;
import com.iab.omid.library.opera.adsession.media.VastProperties;

public final class VideoAdSession extends AdSessionBase {
  public final VideoController player;

  public VideoAdSession(VideoController controller, String vendorKey, AccountRequest verificationScripts) {
    super(controller, vendorKey, verificationScripts);
    player = controller;
  }

  @Override
  public final void startSession(View view , String vendorKey , AccountRequest verificationScripts) {
    adSession = WebAdSessions.createNativeSession(CreativeType.VIDEO, vendorKey, verificationScripts);
    // Without a session nothing is registered or started, and mediaEvents is left as it was.
    if (adSession == null) {
      return;
    }
    adSession.registerAdView(view);
    adEvents = AdEvents.createAdEvents(adSession);
    mediaEvents = MediaEvents.createMediaEvents(adSession);
    adSession.start();
    adEvents.loaded(VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE));
  }

  @Override
  public final void onPlayerEvent(AdEvent event) {
    if (mediaEvents == null) {
      return;
    }
    // Cases are AdEvent ordinals.
    switch (event.ordinal()) {
      default:
        break;
      // Because cases match ordinals, reordering the AdEvent constants would remap these reports.
      case 11:
        mediaEvents.complete();
        break;

      case 8:
        mediaEvents.firstQuartile();
        break;

      case 9:
        mediaEvents.midpoint();
        break;

      case 10:
        mediaEvents.thirdQuartile();
        break;

      case 19:
      case 20:
        mediaEvents.pause();
        break;

      case 21:
        mediaEvents.resume();
        break;

      case 7:
        // Start reports the player's duration, with volume 0 when muted and 1 otherwise.
        mediaEvents.start(player.getDuration(), player.isMuted() ? 0.0F : 1.0F);
        break;

      case 18:
        mediaEvents.skipped();
        break;

      case 16:
        mediaEvents.volumeChange(0.0F);
        break;

      case 17:
        mediaEvents.volumeChange(1.0F);
        break;

      case 22:
        mediaEvents.playerStateChange(PlayerState.FULLSCREEN);
        // In full screen the player's view is declared a video-controls obstruction so it is not
        // counted as covering the ad; returning to normal removes it.
        addFriendlyObstruction(player.getView(), FriendlyObstructionPurpose.VIDEO_CONTROLS, "full screen");
        break;

      case 15:
        mediaEvents.playerStateChange(PlayerState.COLLAPSED);
        break;

      case 23:
        mediaEvents.playerStateChange(PlayerState.NORMAL);
        removeFriendlyObstruction(player.getView());
        break;
    }
  }
}
