/*
 * Runnable that performs one of four deferred actions on a target, picked by kind: finishing the
 * activity's task, refreshing a RootView, starting media playback, or detaching a one-shot draw
 * listener and running its action. Every kind other than 0, 1 and 24 takes the draw-listener
 * branch. The target must have the type that branch casts to, or run() throws ClassCastException.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.RootView;

public final class DeferredAction implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((BrowserActivity) obj).finishAndRemoveTask();
                break;
            case 1:
                ((RootView) obj).refresh();
                break;
            case 24: {
                // The queue just set on the player plays; the player service keeps it going in the
                // foreground, under its notification.
                com.opera.android.media.MediaSession2 session = (com.opera.android.media.MediaSession2) obj;
                session.activate();
                session.context.startService(new android.content.Intent(session.context,
                        com.opera.android.media.PlayerService.class));
                session.player.play();
                break;
            }
            default:
                // The listener is removed before its action runs, so a redraw the action causes
                // does not call this listener again.
                TabSwitcherOverlay.OneShotDrawListener drawListener = (TabSwitcherOverlay.OneShotDrawListener) obj;
                drawListener.view.getViewTreeObserver().removeOnDrawListener(drawListener);
                drawListener.action.run();
        }
    }
}
