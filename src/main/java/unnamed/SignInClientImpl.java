package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * The callbacks of an API client that needs sign-in (TaskRunnable5 kind 0): the sign-in reply
 * leaves the account accessor and scopes here, and once the client is connected the remote service
 * is fetched with them; a failed sign-in goes to the client's failure listener.
 */
public final class SignInClientImpl implements ClientCallbacks {
    /** The client whose remote service sign-in unlocks. */
    public final Api.Client helper;
    public final OnConnectionFailedListener failureListener;
    public IAccountAccessor accountAccessor;
    public Set<Scope> scopes;
    /** Whether the client's service connection is up; until then the accessor and scopes wait here. */
    public boolean connected;

    public SignInClientImpl(Api.Client helper, OnConnectionFailedListener failureListener) {
        this.helper = helper;
        this.failureListener = failureListener;
    }

    /** The client's service connection is up: fetches the remote service if sign-in already gave an account. */
    public void onConnected() {
        connected = true;
        if (accountAccessor != null) {
            helper.getRemoteService(accountAccessor, scopes);
        }
    }

    public void fail(ConnectionResult result) {
        failureListener.onConnectionFailed(result);
    }
}
