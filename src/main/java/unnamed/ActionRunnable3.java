package unnamed;

import com.opera.android.touch.TouchConnectListener;
import com.opera.api.Callback;

/**
 * Dispatches on kind. Kind 0 applies resultCode to a PlaybackController, and any other kind
 * reports TRUE to a touch connect listener.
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
                PlaybackController controller = ((PlaybackCallback) payload).outer;
                int code = resultCode;
                // -1 sets state -1 and finishes, and 1 sets phase 1 and state 1. Any code other
                // than -2 and -3 is otherwise ignored.
                if (code != -3 && code != -2) {
                    if (code == -1) {
                        controller.setState(-1);
                        controller.finish();
                    } else {
                        if (code != 1) {
                            return;
                        }

                        controller.setPhase(1);
                        controller.setState(1);
                    }
                    return;
                }

                // -2 always resets to state 0 and phase 2. -3 does so only when the current state
                // has status 1, and otherwise sets phase 3.
                if (code == -2 || controller.state != null && controller.state.status == 1) {
                    controller.setState(0);
                    controller.setPhase(2);
                    return;
                }

                controller.setPhase(3);
                return;
            default:
                Callback listener = ((TouchConnectListener) payload).callback;
                listener.onResult(Boolean.TRUE);
                return;
        }
    }
}
