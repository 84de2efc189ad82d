package unnamed;

import com.opera.api.Callback;

import java.util.Set;

/**
 * Where RequestTracker fetches the configs of a request's keys; each key is asked once. It also
 * learns the device id a request names.
 */
public interface RequestRepository {
    /** Answers with Right(config) or Left(Unit) when the keys' config could not be had. */
    void fetch(Set keys, Callback callback);

    void onDeviceId(String deviceId);
}
