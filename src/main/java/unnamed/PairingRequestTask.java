package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.android.touch.PairingTokenRequest;
import com.opera.api.Callback;

/**
 * Asks the server for a pairing token for the user's pairing response (FlowRequests.requestPairing),
 * with this device's credentials: the token goes to the progress callback, a failure to the
 * callback. Without credentials nothing is sent.
 */
public final class PairingRequestTask implements DeviceRepository.KeyStoreJob {
    public final FlowRequests flowRequests;
    public final Callback progress;
    public final Callback callback;
    public final String response;

    public PairingRequestTask(FlowRequests flowRequests, Callback progress, Callback callback, String response) {
        this.flowRequests = flowRequests;
        this.progress = progress;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        final String token = flowRequests.keyStore.getAuthToken();
        if (token == null) {
            return null;
        }
        final JsonObjectWrapper body = new JsonObjectWrapper();
        body.putObject(response, "response");
        return () -> new PairingTokenRequest(flowRequests, callback, token, body, progress);
    }
}
