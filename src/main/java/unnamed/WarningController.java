package unnamed;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.vpn.VpnController;

import javax.inject.Provider;

/**
 * The "fullscreen activated" snackbar of a fullscreen session (FullscreenController): the one
 * shown now, with the task that hides it after WARNING_DURATION, and the content it watches while
 * it is up. A destroyed content takes its warning away.
 */
public final class WarningController extends ColorCallbackBase {
    /** How long the warning stays up: 3 seconds, in the Durations encoding. */
    public static final long WARNING_DURATION = Durations.toDuration(3L, TimeScale.SECONDS);

    /** The warning on screen: the content it is about, its snackbar and the hiding task. */
    public static final class Shown {
        public final ChromiumContent content;
        public final SnackbarWrapper snackbar;
        public final ChainedTask hideTask;

        public Shown(ChromiumContent content, SnackbarWrapper snackbar, ChainedTask hideTask) {
            this.content = content;
            this.snackbar = snackbar;
            this.hideTask = hideTask;
        }
    }

    public final TaskExecutor taskExecutor;
    public final BrowserEventSink eventSink;
    public final Tracker tracker;
    public final Provider<VpnController> vpnProvider;
    public Shown shown;

    public WarningController(TaskExecutor taskExecutor, BrowserEventSink eventSink, Tracker tracker,
                             Provider<VpnController> vpnProvider) {
        this.taskExecutor = taskExecutor;
        this.eventSink = eventSink;
        this.tracker = tracker;
        this.vpnProvider = vpnProvider;
    }

    /** Takes the warning away: the hiding task is cancelled and the snackbar dismissed. */
    public final void dismiss() {
        Shown current = shown;
        if (current == null) {
            return;
        }
        shown = null;
        current.hideTask.cancel(false);
        current.content.removeObserver(this);
        current.snackbar.snackbar.dismiss();
    }

    @Override
    public final void onContentDestroyed(ChromiumContent content) {
        Shown current = shown;
        if (current != null && current.content == content) {
            dismiss();
        }
    }
}
