package unnamed;

import com.opera.android.touch.PairingStep;
import com.opera.android.touch.TouchDevices;

/**
 * Hears a pairing session's steps finish, by kind. Kind 2 (CallbackDispatcher2, restarting the
 * session's steps): a finished step leaves the pending list; a failed one finishes the session, as
 * does the last one to succeed.
 */
public final class PairingStepListener implements PairingStep.StepListener {
    public final TouchDevices.SessionController controller;
    public final int kind;

    public PairingStepListener(TouchDevices.SessionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onStepFinished(PairingStep step, boolean success, int state) {
        switch (kind) {
            case 2:
                controller.pendingRequests.remove(step);
                if (!success || controller.pendingRequests.isEmpty()) {
                    controller.finish();
                }
                break;
            default:
                break;
        }
    }
}
