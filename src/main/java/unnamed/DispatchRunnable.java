package unnamed;

import android.app.Activity;

import com.opera.android.PushedContentHandler;
import com.opera.api.Callback;

import java.util.ArrayList;

/**
 * One Runnable type for several deferred actions; kind picks the action and the types its
 * arguments must have.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object arg2;

    public DispatchRunnable(Object target, int kind) {
        this(kind, target, null, null);
    }

    public DispatchRunnable(Object target, int kind, Object arg) {
        this(kind, target, arg, null);
    }

    public DispatchRunnable(int kind, Object target, Object arg, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // The user agreed to the notification prompt: the permission is asked for and the
                // answer goes to the waiting operation.
                DefaultBrowserChecker.request((Activity) target, (BrowserContext) arg, (Activity) target,
                        (Callback) arg2);
                return;
            case 5: {
                // The content type has loaded; the gate's actions run once no type is pending.
                PushedContentHandler.LoadGate gate = (PushedContentHandler.LoadGate) target;
                if (!gate.pendingTypes.remove((RemoteConfigType) arg) || !gate.pendingTypes.isEmpty()) {
                    return;
                }
                ArrayList<Runnable> actions = new ArrayList<>(gate.pendingActions);
                gate.pendingActions.clear();
                for (Runnable action : actions) {
                    action.run();
                }
                return;
            }
            case 6: {
                // The pushed content's update request (ActionRunnable's default, once the engine has
                // started): only one is tracked, so a pending one answers for this round too.
                PushedContentHandler handler = (PushedContentHandler) target;
                if (PushedContentHandler.Request.pending == null) {
                    PushedContentHandler.Request request = new PushedContentHandler.Request(handler, handler.executor);
                    PushedContentHandler.Request.pending = request;
                    request.start();
                }
                return;
            }
            case 10:
                // The GL frame callbacks (DispatchRunnable8 kind 10 drains them).
                new DispatchRunnable8(target, 10).run();
                return;
            case 20:
                new TaskRunner4(target, 20).run();
                return;
            case 22:
            case 25:
                // The suggested favorites' readiness and the copy-link option are DispatchRunnable4's.
                new DispatchRunnable4(target, kind).run();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
