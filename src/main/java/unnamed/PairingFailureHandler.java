package unnamed;

import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

/**
 * The failure of the pairing's key store step (kind 13: TouchDevices' join when the device list
 * came back without this device): the pending join ends and the caller hears FAILED; an
 * authorization error (401) also resyncs, as the join's other failures do.
 */
public final class PairingFailureHandler implements Callback<Object> {
    public final TouchDevices pairing;
    public final int kind;
    public final Callback callback;

    public PairingFailureHandler(TouchDevices pairing, int kind, Callback callback) {
        this.pairing = pairing;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object error) {
        pairing.joinCall = null;
        if (callback != null) {
            callback.onResult(TouchDevices.ResultCode.FAILED);
        }
        if (error instanceof CodedError && ((CodedError) error).getCode() == 401) {
            pairing.resync();
        }
    }
}
