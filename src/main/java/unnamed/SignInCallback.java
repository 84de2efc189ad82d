package unnamed;

import com.opera.android.touch.HostPairingSession;
import com.opera.api.Callback;

/**
 * The answer to a sign-in message. Kind 0: a request the two-factor sign-in page sent through the
 * pending sign-in; the page gets the server's reply as JSON text (null when the request could not
 * be sent). Kind 1: the pairing host's sign-in-to-sync message was sent; the session keeps its
 * request id, or ends with 2 when it was not sent (as its other request messages do).
 */
@SuppressWarnings("rawtypes")
public final class SignInCallback implements Callback {
    public final Object target;
    public final int kind;
    public final Callback<String> pageCallback;

    public SignInCallback(Object target, int kind) {
        this(target, kind, null);
    }

    public SignInCallback(Object target, int kind, Callback<String> pageCallback) {
        this.target = target;
        this.kind = kind;
        this.pageCallback = pageCallback;
    }

    @Override
    public final void onResult2(Object response) {
        if (kind == 0) {
            pageCallback.onResult(response == null ? null : response.toString());
        } else {
            HostPairingSession.onRequestSent((HostPairingSession) target, (Long) response);
        }
    }
}
