/*
 * Builds a JSON object describing a client device and returns it, with the success and error
 * callbacks, as a DevicesRequest. api_key is added only when the repository tag is non-null. Name,
 * client version, kind, notification token, encoded public key and capability list are always
 * added. Note that putObject takes the value first and the key second. Sending, and the callbacks,
 * are left to the returned DevicesRequest.
 */
package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.DevicesRequest;
import com.opera.api.Callback;

import java.security.PublicKey;
import java.util.Set;

public final class TouchRequest implements DeviceRepository.CancellableTask {
    public final DeviceRepository client;
    public final PublicKey publicKey;
    public final String name;
    public final String clientVersion;
    public final String kind;
    public final String notificationToken;
    public final Set capabilities;
    public final Callback successCallback;
    public final Callback errorCallback;

    /**
     * All arguments are stored as given; run later needs capabilities to be a non-null Set of
     * Strings.
     */
    public TouchRequest(DeviceRepository client1, PublicKey publicKey1, String name1, String clientVersion1, String kind1, String notificationToken1, Set capabilities1, Callback successCallback1, Callback errorCallback1) {
        this.client = client1;
        this.publicKey = publicKey1;
        this.name = name1;
        this.clientVersion = clientVersion1;
        this.kind = kind1;
        this.notificationToken = notificationToken1;
        this.capabilities = capabilities1;
        this.successCallback = successCallback1;
        this.errorCallback = errorCallback1;
    }

    @Override
    public final Cancellable run() {
        DeviceRepository deviceRepository = this.client;
        JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
        String s = deviceRepository.tag;
        if (s != null) {
            jsonObjectWrapper.putObject(s, "api_key");
        }
        jsonObjectWrapper.putObject(this.name, "name");
        jsonObjectWrapper.putObject(this.clientVersion, "client_version");
        jsonObjectWrapper.putObject(this.kind, "kind");
        jsonObjectWrapper.putObject(this.notificationToken, "notification_token");
        // The public key goes through KeyEncoding, not into the JSON as an object.
        jsonObjectWrapper.putObject(KeyEncoding.encodePublicKey(this.publicKey), "public_key");
        JsonArrayWrapper jsonArrayWrapper = new JsonArrayWrapper();
        // Each capability is cast to String, so any other element type throws ClassCastException.
        for (String capability : (Set<String>) this.capabilities) {
            jsonArrayWrapper.add(capability);
        }
        jsonObjectWrapper.putObject(jsonArrayWrapper, "client_capabilities");
        // The returned DevicesRequest is the Cancellable that callers use to stop the request.
        return new DevicesRequest(deviceRepository, this.errorCallback, jsonObjectWrapper, this.successCallback);
    }
}
