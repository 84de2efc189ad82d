package unnamed;

import com.opera.android.touch.PairingChannel;
import com.opera.android.touch.SyncMessageHandler;

/**
 * Runs when the sign-in asked for by a SignInToSyncRequestMessage has succeeded: the handler
 * answers the request with a reply whose error_detail is null. The reply replaces the sign-in as
 * the handler's pending call; once it is sent the handler takes messages again, and a failed send
 * ends the channel (SyncMessageHandler.clearAndFail).
 */
public final class SignInSuccessCallback implements Runnable {
    public final SyncMessageHandler handler;
    /** The account the peer asked this side to sign in to. */
    public final PairingChannel.AccountInfo accountInfo;
    public final long requestId;

    public SignInSuccessCallback(SyncMessageHandler handler, PairingChannel.AccountInfo accountInfo, long requestId) {
        this.handler = handler;
        this.accountInfo = accountInfo;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        SyncMessageHandler handler = this.handler;
        handler.pendingCall = null;
        handler.pendingCall = handler.sendSignInResponse(requestId, null,
                sent -> SyncMessageHandler.clearAndFail(handler, sent));
    }
}
