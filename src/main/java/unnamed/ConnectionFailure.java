/*
 * Pairs a ConnectionResult with an integer error code; Preconditions.checkNotNull rejects a null
 * result before either field is stored.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionFailure {

    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionFailure(ConnectionResult result, int code) {
        Preconditions.checkNotNull(result);
        this.connectionResult = result;
        this.errorCode = code;
    }
}
