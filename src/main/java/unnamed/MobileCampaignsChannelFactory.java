package unnamed;

import com.opera.android.firebase.OperaFirebaseMessagingService;

import java.util.Map;

/**
 * The message handler of the mobile campaigns push channel (one per channel kind, made when the
 * messaging service is created): a message goes to the campaign handlers in turn, the shake-and-win
 * pushes first; the first that recognises it shows it.
 */
public final class MobileCampaignsChannelFactory implements RequestFilter {
    public final OperaFirebaseMessagingService service;
    public final PushMessageHandler[] handlers = {new ShakeWinPushHandler(), new PushNotificationHandler()};

    public MobileCampaignsChannelFactory(OperaFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public final boolean accept(String messageId, Map<String, String> data) {
        for (PushMessageHandler handler : handlers) {
            if (handler.handle(service, messageId, data)) {
                return true;
            }
        }
        return false;
    }
}
