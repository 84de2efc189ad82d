package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Pairs a connection result with its integer error code.
 */
public final class ConnectionFailure {

    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionFailure(ConnectionResult result, int code) {
        Preconditions2.checkNotNull(result);
        this.connectionResult = result;
        this.errorCode = code;
    }
}
