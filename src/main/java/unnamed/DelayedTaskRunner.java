package unnamed;

import com.opera.android.account.auth.EditProfileAuthActivity;
import com.opera.android.news.NewsFacade;
import com.opera.android.news.newsfeed.NewsFeedBackend;

import java.util.Collection;

import org.chromium.content.browser.ChildProcessLauncherHelperImpl;
import org.chromium.ui.accessibility.AccessibilityState;

/**
 * A single Runnable whose behaviour is chosen by code. Codes 6 and above, and negative codes, take
 * the default branch.
 */
public final class DelayedTaskRunner implements Runnable {
    public final int code;

    public DelayedTaskRunner(int i) {
        this.code = i;
    }

    public final void run() {
        switch (code) {
            case 0:
                // Skipped once the logger marks PeriodicReporter as crashing. Throwables are
                // handed to the logger rather than propagated. The pending task is cleared before
                // reporting.
                if (!Logger3.isObjectCrashing(PeriodicReporter.class)) {
                    try {
                        PeriodicReporter.pendingTask = null;
                        // Under EXPLICIT_ONLY the timer tick reports nothing.
                        if (ThreadPools.config.getMode() != SyncConfig.Mode.EXPLICIT_ONLY) {
                            PeriodicReporter.report(ReportTrigger.TIMER);
                        }
                    } catch (Throwable th) {
                        Logger3.handleThrowable(PeriodicReporter.class, th);
                    }
                }
                break;
            case 1: {
                int defaultFlag = EditProfileAuthActivity.DEFAULT_FLAG;
                break;
            }
            case 2: {
                NewsFacade news = AppServices.getNews();
                // The token is reset before the feed manager call. The backend may be absent, in
                // which case only the token is cleared.
                StringToken tokenState = news.stringToken;
                tokenState.updated = false;
                tokenState.value = null;
                NewsFeedBackend newsFeedBackend = news.newsFeedBackend;
                if (newsFeedBackend != null) {
                    newsFeedBackend.feedManager.c();
                }
                break;
            }
            case 3:
            case 4:
                break;
            case 5:
                // Acts only on launcher helpers whose c flag is set.
                for (ChildProcessLauncherHelperImpl impl : (Collection<ChildProcessLauncherHelperImpl>) ChildProcessLauncherHelperImpl.q.values()) {
                    if (impl.c) {
                        impl.a();
                    }
                }
                break;
            default:
                AccessibilityState.a();
                break;
        }
    }
}
