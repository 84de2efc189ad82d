package unnamed;

import com.opera.android.firebase.OperaFirebaseMessagingService;

/**
 * The message handler factory of the mobile campaigns push channel (one per channel kind, made when
 * the messaging service is created): it makes the channel's handlers for that service.
 */
public final class MobileCampaignsChannelFactory {
    public final OperaFirebaseMessagingService service;

    public MobileCampaignsChannelFactory(OperaFirebaseMessagingService service) {
        this.service = service;
    }
}
