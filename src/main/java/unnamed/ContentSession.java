package unnamed;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.utilities.Scheduler;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The web contents monitor's session: the content attached now (set before the monitor's listeners
 * run), whether it is visible, stale or enabled, and the fullscreen controller tracking it while
 * attached (the monitor counts as attached while there is one).
 */
public final class ContentSession {
    /** Contents let go by a detach and not attached again since (setActive). */
    private static final Set<ChromiumContent> released =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<ChromiumContent, Boolean>()));

    public final Scheduler scheduler;
    public final CoroutineScope scope;
    public final CoroutineDispatcher ioDispatcher;
    public final CallbackHelper callback;

    public ChromiumContent content;
    public boolean visible;
    public boolean stale;
    public boolean enabled;
    public FullscreenController tracker;
    /** Whether the last attach came from a web app's own window (WebappActivity) rather than a tab. */
    public boolean standalone;

    public ContentSession(Scheduler scheduler, CoroutineScope scope, CoroutineDispatcher ioDispatcher, CallbackHelper callback) {
        this.scheduler = scheduler;
        this.scope = scope;
        this.ioDispatcher = ioDispatcher;
        this.callback = callback;
    }

    /** Takes the content as the session's own; a content attached again is no longer released. */
    public final void attach(ChromiumContent content, boolean standalone) {
        this.content = content;
        this.standalone = standalone;
        this.stale = false;
        released.remove(content);
    }

    /** Marks the content released (true, on detach) or taken back (false, on attach). */
    public static void setActive(ChromiumContent content, boolean released) {
        if (content == null) {
            return;
        }
        if (released) {
            ContentSession.released.add(content);
        } else {
            ContentSession.released.remove(content);
        }
    }

    /** Whether the content was let go by a detach and not attached since. */
    public static boolean isReleased(ChromiumContent content) {
        return released.contains(content);
    }
}
