package unnamed;

import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

/**
 * The failure callback of a join's key request (TouchDevices.startRequest), as AccountCallback is
 * requestToken's: a request that may retry and is refused for the device's authorization (401)
 * resyncs the registration and asks once more, under the same pending join so that cancelling it
 * still works. Any other failure ends the join and the caller hears FAILED.
 */
public final class JoinErrorHandler implements Callback<CodedError> {
    public final TouchDevices devices;
    public final boolean retry;
    public final StringPair3 request;
    public final Callback<TouchDevices.ResultCode> callback;

    public JoinErrorHandler(TouchDevices devices, boolean retry, StringPair3 request, Callback<TouchDevices.ResultCode> callback) {
        this.devices = devices;
        this.retry = retry;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onResult2(CodedError error) {
        TouchDevices.CancelableCallback<TouchDevices.ResultCode> pending = devices.joinCall;
        boolean ours = pending != null && pending.callback == callback;
        if (ours) {
            // Cleared before resync, which would cancel the join and drop its callback.
            devices.joinCall = null;
        }
        if (error.getCode() == 401) {
            devices.resync();
            if (retry && ours) {
                devices.joinCall = pending;
                pending.call = devices.api.submitKeyRequest(request, new ResultHandler4(devices, 5, callback),
                        new JoinErrorHandler(devices, false, request, callback));
                return;
            }
        }
        if (callback != null) {
            callback.onResult(TouchDevices.ResultCode.FAILED);
        }
    }
}
