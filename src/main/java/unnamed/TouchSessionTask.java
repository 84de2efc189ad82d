/*
 * Key-store job carrying app, device, user, locale and region details plus success and failure
 * callbacks. run looks up the auth token in the session's key store and, when one exists, returns
 * an EncryptedRequestTask built from all captured values. Without a token it returns null and
 * invokes neither callback.
 */
package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.api.Callback;

public final class TouchSessionTask implements DeviceRepository.KeyStoreJob {
    public final FlowRequests session;
    public final String appId;
    public final String deviceId;
    public final String userName;
    public final String locale;
    public final String region;
    public final Callback onSuccess;
    public final Callback onFailure;

    public TouchSessionTask(FlowRequests session, String appId, String deviceId, String userName, String locale, String region, Callback onSuccess, Callback onFailure) {
        this.session = session;
        this.appId = appId;
        this.deviceId = deviceId;
        this.userName = userName;
        this.locale = locale;
        this.region = region;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        String appId = this.appId;
        String deviceId = this.deviceId;
        String userName = this.userName;
        String locale = this.locale;
        String region = this.region;
        Callback success = this.onSuccess;
        Callback failure = this.onFailure;
        FlowRequests session = this.session;
        // The token is read when run executes, not at construction, so a token stored in between
        // is used.
        String token = session.keyStore.getAuthToken();
        if(token != null) {
            return new EncryptedRequestTask(session, token, appId, deviceId, userName, locale, region, success, failure);
        }
        else {
            return null;
        }
    }
}
