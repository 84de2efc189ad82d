/*
 * Runnable that picks one of several unrelated tasks by the integer code it was built with. Code 2
 * resets the news string token and, when a feed backend exists, clears its feed manager. Code 5
 * calls a() on each registered child process launcher helper whose flag c is set. Code 1 only
 * reads a static field, and codes 0, 3 and 4 do nothing. Any other code calls
 * AccessibilityState.a().
 */
package unnamed;

import com.opera.android.account.auth.EditProfileAuthActivity;
import com.opera.android.news.NewsFacade;
import com.opera.android.news.newsfeed.NewsFeedBackend;

import java.util.Collection;

import org.chromium.content.browser.ChildProcessLauncherHelperImpl;
import org.chromium.ui.accessibility.AccessibilityState;

public final class DelayedTaskRunner implements Runnable {
    public final int code;

    public DelayedTaskRunner(int code) {
        this.code = code;
    }

    public final void run() {
        switch (code) {
            case 0:
                // Kind 0 was the social SDK's own app-events flush timer (library internals, no maker in the app).
                break;
            case 1: {
                int defaultFlag = EditProfileAuthActivity.DEFAULT_FLAG;
                break;
            }
            case 2: {
                NewsFacade news = AppServices.getNews();
                StringToken tokenState = news.stringToken;
                // Both fields are cleared together, so the token is left neither updated nor
                // holding a value.
                tokenState.updated = false;
                tokenState.value = null;
                NewsFeedBackend newsFeedBackend = news.newsFeedBackend;
                // The backend may be absent. In that case only the token is reset.
                if (newsFeedBackend != null) {
                    newsFeedBackend.feedManager.clear();
                }
                break;
            }
            case 3:
            case 4:
                break;
            case 5:
                for (ChildProcessLauncherHelperImpl impl : (Collection<ChildProcessLauncherHelperImpl>) ChildProcessLauncherHelperImpl.q.values()) {
                    if (impl.c) {
                        impl.a();
                    }
                }
                break;
            // Reached for any code outside 0 to 5, such as 6 or -1.
            default:
                AccessibilityState.a();
                break;
        }
    }
}
