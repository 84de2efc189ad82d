/*
 * Cancels the session controller held here when the CancellationSignal fires, then clears
 * TouchSessions.current.
 */
package unnamed;

import android.os.CancellationSignal;

import com.opera.android.touch.TouchSessions;

public final class CancelListener3 implements CancellationSignal.OnCancelListener {
    public final TouchSessions.SessionController state;
    public CancelListener3(TouchSessions.SessionController state) {
        this.state = state;
    }
    @Override
    public final void onCancel() {
        TouchSessions.SessionController currentState = TouchSessions.current;
        // Runs only if this controller is still the current session, so a listener for a replaced
        // session does nothing.
        if (state == currentState) {
            currentState.cancel();
            TouchSessions.current = null;
        }
    }
}
