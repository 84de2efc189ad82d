package unnamed;

import com.opera.android.touch.TouchConnectListener;
import com.opera.api.Callback;

/**
 * Dispatches on kind: any kind but 0 reports TRUE to a touch connect listener.
 */
public final class ActionRunnable3 implements Runnable {
    public final int kind;
    public final Object payload;
    public final int resultCode;

    public ActionRunnable3(int resultCode, int kind, Object props) {
        this.kind = kind;
        this.payload = props;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Kind 0 was ExoPlayer's AudioFocusManager focus-change step (library internal, no maker in the app).
                return;
            default:
                Callback listener = ((TouchConnectListener) payload).callback;
                listener.onResult(Boolean.TRUE);
                return;
        }
    }
}
