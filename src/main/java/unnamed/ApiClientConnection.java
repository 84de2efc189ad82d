/*
 * Contract for a connection to a Google Play services API client: connecting and disconnecting it,
 * querying its state and connection result, submitting API calls through enqueue or execute,
 * cancelling work tied to a loader, and dumping its state for debugging.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ApiClientConnection {
    ConnectionResult getConnectionResult();

    com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl enqueue(ApiRequest request);

    void connect();

    void disconnect();

    void onStop();

    void dump(String prefix, FileDescriptor fd,
            PrintWriter writer, String[] args);

    boolean cancel(ClientSetLoader loader);

    boolean isConnected();

    <A extends com.google.android.gms.common.api.Api.AnyClient, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends com.google.android.gms.common.api.Result, A>> T execute(T call);
}
