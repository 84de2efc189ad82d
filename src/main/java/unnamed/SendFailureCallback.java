package unnamed;

import com.opera.api.Callback;

/**
 * The failure side of a message send (MessageTransport.send): whatever the error, the send's
 * callback gets null, the "not sent" answer.
 */
public final class SendFailureCallback implements Callback<Object> {
    public final int kind;
    public final Callback callback;

    public SendFailureCallback(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object error) {
        callback.onResult(null);
    }
}
