package unnamed;

import com.evlefen.LeanplumFirebaseServiceHandler;

/**
 * Routes the in-app messaging SDK's push messages (the Firebase service's channel of that SDK):
 * the SDK's Firebase handler shows them, while the push settings say whether any may be shown.
 */
public final class PushRouter {
    public final LeanplumFirebaseServiceHandler messagingHandler = new LeanplumFirebaseServiceHandler();
    public PushSettings pushSettings;
}
