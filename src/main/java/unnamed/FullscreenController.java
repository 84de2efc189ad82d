/*
 * Puts a host view into fullscreen and takes it out again by posting numbered messages to a
 * handler that reaches the controller through a weak reference. Message 1, posted from the
 * constructor, sets the requested system UI flags, may show a snackbar warning naming the page
 * host with an exit action, and schedules a follow-up task. Message 2 clears the flags, dismisses
 * the warning and cancels that task. A visibility listener posts message 3 when the system reports
 * flags other than uiVisibility, and the handler writes them back.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewParent;

import com.browser.operb.R;
import com.opera.android.RootView;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.vpn.VpnController;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.chromium.url.GURL;
import javax.inject.Provider;

public final class FullscreenController
{
    /**
     * Created with the no-argument Handler constructor, so messages run on the looper of the
     * thread that built the controller.
     */
    public final FullscreenHandler handler;
    public final HostView hostView;
    public final TaskExecutor taskExecutor;
    public final BrowserEventSink eventSink;
    public final Tracker tracker;
    public final Provider<VpnController> vpnProvider;

    // Re-applies the requested flags whenever the system changes them
    public final View.OnSystemUiVisibilityChangeListener visibilityListener =
            new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public final void onSystemUiVisibilityChange(int visibility) {
                    // Comparing with uiVisibility avoids a loop when the handler's own write is
                    // reported back, and removing queued 3s first keeps only one restore pending.
                    if (visibility != uiVisibility) {
                        Handler h = handler;
                        h.removeMessages(3);
                        h.sendEmptyMessage(3);
                    }
                }
            };

    /**
     * The flags last requested: set on entering, 0 on leaving; message 3 restores the view to this
     * value.
     */
    public int uiVisibility;
    public final FullscreenSession session;

    public FullscreenController(
            HostView host,
            ChromiumContent content,
            TaskExecutor taskExecutor,
            BrowserEventSink eventSink,
            Tracker tracker,
            Provider<VpnController> vpnProvider,
            boolean fullscreen,
            boolean dismissed) {
        this.hostView = host;
        this.taskExecutor = taskExecutor;
        this.eventSink = eventSink;
        this.tracker = tracker;
        this.vpnProvider = vpnProvider;
        // The session must be built after these four fields, since its warning controller reads
        // them from the enclosing controller.
        this.session = new FullscreenSession(content, fullscreen, dismissed);
        this.handler = new FullscreenHandler(new WeakReference<>(this));
        // Entering fullscreen is queued, not done inline, so it runs when the handler's looper
        // reaches it.
        this.handler.sendEmptyMessage(1);
    }

    public final class FullscreenSession
    {
        public final ChromiumContent content;
        public final WarningController urlWarningController;
        public final boolean fullscreen;
        public final boolean dismissed;
        /**
         * Task scheduled on entering; kept so leaving can cancel it, and null when none is
         * pending.
         */
        public ChainedTask<Void, Void> pendingTask;

        public FullscreenSession(ChromiumContent content, boolean fullscreen, boolean dismissed) {
            this.content = content;
            this.fullscreen = fullscreen;
            this.dismissed = dismissed;
            this.urlWarningController = new WarningController(taskExecutor, eventSink, tracker, vpnProvider);
        }
    }

    public static final class FullscreenHandler extends Handler {
        public final WeakReference<FullscreenController> controller;

        public FullscreenHandler(WeakReference<FullscreenController> weakReference) {
            this.controller = weakReference;
        }

        // 1: enter fullscreen, 2: leave fullscreen, 3: restore the requested flags
        @Override
        public final void handleMessage(Message msg) {
            FullscreenController controller = this.controller.get();
            // Once the controller has been collected, any queued message is dropped.
            if (controller == null) return;
            HostView hostView = controller.hostView;
            // Read before the switch; only case 3 uses it.
            int visibility = hostView.getSystemUiVisibility();
            View.OnSystemUiVisibilityChangeListener listener = controller.visibilityListener;
            org.chromium.base.b<View.OnSystemUiVisibilityChangeListener> listeners = hostView.visibilityListeners;
            FullscreenSession session = controller.session;
            switch (msg.what) {
                case 1: {
                    ChromiumContent content = session.content;
                    if (!content.isDestroyed()) {
                        // fullscreen true gives 5124 and false gives 5126; the two differ only in
                        // the bit of value 2.
                        int flags = (!session.fullscreen ? 5126 : 5124);
                        controller.uiVisibility = flags;
                        controller.hostView.setSystemUiVisibility(flags);
                        if (!session.dismissed) {
                            WarningController warning = session.urlWarningController;
                            if (!content.getPage().isSpecial()) {
                                GURL gurl = content.getUrl();
                                String host = gurl.c();
                                // An empty string from c() shows no warning; special pages and
                                // dismissed sessions skip it too.
                                if (host.length() != 0) {
                                    // Reporting is allowed only for non-private content with the
                                    // VPN off; the flag goes to the snackbar callback.
                                    boolean canReport = !content.isPrivate && !warning.vpnProvider.get().isEnabled();
                                    SnackbarHost.Companion companion = SnackbarHost.Companion;
                                    View anchor = controller.hostView;
                                    ViewParent parent = anchor.getParent();
                                    View view;
                                    // Look for the enclosing RootView to place the snackbar in
                                    while (true) {
                                        if (parent == null) {
                                            view = null;
                                            break;
                                        }
                                        if (RootView.class.isAssignableFrom(parent.getClass())) {
                                            view = (View) parent;
                                            break;
                                        }
                                        parent = parent.getParent();
                                    }
                                    // Without a RootView ancestor, or without a snackbar container
                                    // in it, the snackbar is placed on the host view itself.
                                    if (view != null) {
                                        view = view.findViewById(R.id.snackbar_container);
                                    }
                                    if (view == null) {
                                        view = anchor;
                                    }
                                    SnackbarWrapper snackbar = SnackbarWrapper.make(0, view,
                                            view.getResources().getString(R.string.snackbar_fullscreen_activated_warning, host));
                                    snackbar.setAction(R.string.menu_exit, new ExitFullscreenListener(content, 5));
                                    snackbar.addCallback(new WarningSnackbarCallback(warning, canReport, gurl));
                                    snackbar.show(anchor);
                                    SnackbarRunnable hideTask = new SnackbarRunnable(warning, 4, snackbar);
                                    ChainedTask.ChainBuilder<Void, Void> hideSource = warning.taskExecutor.submit(hideTask);
                                    ChainedTask hideChain = Iterators.toTask(hideSource, hideSource);
                                    warning.shown = new WarningController.Shown(content, snackbar, hideChain);
                                    // Encoded duration, converted to milliseconds
                                    long duration = WarningController.WARNING_DURATION;
                                    int durationsInit = Durations.INIT;
                                    // Odd finite values hold milliseconds shifted left by one, so
                                    // a value of 7 waits 3 ms; other values go through
                                    // Durations.toLong.
                                    hideChain.schedule(null,
                                            ((int) duration & 1) == 1 && !Durations.isInfinite(duration) ? duration >> 1
                                            : Durations.toLong(duration, TimeScale.MILLISECONDS), TimeUnit.MILLISECONDS, null);
                                    content.addObserver(warning);
                                }
                            }
                        }
                        // Scheduled whether or not a warning was shown; destroyed content skips
                        // both this and the flag change but still reaches the listener call below.
                        SessionRunnable showTask = new SessionRunnable(session, 15);
                        ChainedTask.ChainBuilder<Void, Void> showSource = controller.taskExecutor.submit(showTask);
                        (session.pendingTask = Iterators.toTask(showSource, showSource)).schedule(null, 201L, TimeUnit.MILLISECONDS, null);
                    }
                    listeners.b(listener);
                    break;
                }
                case 2: {
                    listeners.c(listener);
                    // Zeroing uiVisibility first means a later visibility report of 0 no longer
                    // triggers a restore.
                    controller.uiVisibility = 0;
                    controller.hostView.setSystemUiVisibility(0);
                    session.urlWarningController.dismiss();

                    // Cancelling and clearing the field makes a second leave message a no-op for
                    // the task.
                    if (session.pendingTask != null) {
                        session.pendingTask.cancel(false);
                        session.pendingTask = null;
                    }
                    break;
                }
                case 3: {
                    int requested = controller.uiVisibility;
                    // Writes only when the view has drifted from the request, so a view that
                    // already matches is left alone.
                    if (visibility != requested) {
                        controller.uiVisibility = requested;
                        hostView.setSystemUiVisibility(requested);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
