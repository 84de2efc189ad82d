/*
 * On connection, takes the Google API client from the shared AtomicReference and enqueues a
 * SignInRequestExecutor on it. ResultHandler gets the client, the callbacks, the LockedResource
 * and true, through the call made on the enqueue result. A suspended connection is ignored.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.atomic.AtomicReference;
import com.google.android.gms.common.internal.Preconditions;

public final class PlayServicesConnectionListener implements GoogleApiClient.ConnectionCallbacks {

    public final LockedResource client;
    public final AtomicReference<GoogleApiClient> clientRef;
    public final SignInResultListener callbacks;

    public PlayServicesConnectionListener(LockedResource client, AtomicReference<GoogleApiClient> clientRef, SignInResultListener callbacks) {
        this.client = client;
        this.clientRef = clientRef;
        this.callbacks = callbacks;
    }

    @Override
    public void onConnected(Bundle bundle) {
        GoogleApiClient googleApiClient = clientRef.get();
        // The reference must be set before onConnected fires; a null client makes checkNotNull
        // throw NullPointerException.
        Preconditions.checkNotNull(googleApiClient);
        LockedResource lockedResource = client;
        SignInRequestExecutor signInRequestExecutor = new SignInRequestExecutor(googleApiClient);
        googleApiClient.enqueue(signInRequestExecutor)
                .h(new ResultHandler(googleApiClient, this.callbacks, lockedResource, true));
    }

    /**
     * Suspension does nothing here, so nothing is re-enqueued when the client reconnects.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }
}
