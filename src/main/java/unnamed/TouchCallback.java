/*
 * Completion callback for a TouchDevices request: mode 0 clears the session's pollCall, and any
 * other mode clears registerCall. The result is cast to CodedError, which throws
 * ClassCastException for any other non-null type, and is otherwise not read.
 */
package unnamed;

import com.opera.api.Callback;

public final class TouchCallback implements Callback {
    public final int mode;
    public final com.opera.android.touch.TouchDevices touchSession;

    public TouchCallback(
            com.opera.android.touch.TouchDevices touchSession,
            int mode) {
        this.mode = mode;
        this.touchSession = touchSession;
    }

    @Override
    public final void onResult2(final Object error) {
        switch (mode) {
            case 0:
                CodedError codedError = (CodedError)error;
                com.opera.android.touch.TouchDevices devices = touchSession;
                devices.pollCall = null;
                break;
            default:
                codedError = (CodedError)error;
                devices = touchSession;
                devices.registerCall = null;
                break;
        }
    }
}
