package unnamed;

import com.opera.android.touch.SignInManager;
import com.opera.api.Callback;

/**
 * The answer of one message sent over the pairing channel (PairingChannel.sendMessage, kind 7):
 * the transport's result, or null when nothing could be sent, goes on to the sender's callback.
 */
public final class MessageSentCallback implements Callback<Object> {
    public final SignInManager manager;
    public final int kind;
    public final Callback callback;

    public MessageSentCallback(SignInManager manager, int kind, Callback callback) {
        this.manager = manager;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object result) {
        // A null result is a failed send for the receiver (HostPairingSession).
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
