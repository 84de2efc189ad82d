/*
 * Tracks which Chromium content is attached to a shared ContentSession and tells registered
 * listeners when attachment or foreground state changes. The anonymous contentsListener does the
 * work. Attaching stores the content and its visible flag in the session and reports visibility
 * true. Detaching stops the session's tracker, clears the content and reports false. Both pass
 * along the session's enabled flag. stop reuses the detach path for attached content, and
 * setForeground reports enabled changes only on an actual change.
 */
package unnamed;

import android.os.Handler;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.utilities.Scheduler;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.chromium.content_public.browser.WebContents;

public final class WebContentsMonitor {
    public final ContentSession sessionState;
    public final org.chromium.base.b<BooleanStateListener> listeners = new org.chromium.base.b<>();
    public final ColorCallbackBase contentsListener = new ColorCallbackBase() {
        @Override
        public final void onContentAttached(ChromiumContent content, boolean visible) {
            WebContentsMonitor monitor = WebContentsMonitor.this;
            ContentSession session = monitor.sessionState;
            // The session is filled in before listeners run, so they see the new content.
            session.content = content;
            session.visible = visible;
            session.attach(content, false);
            ContentSession.setActive(content, false);
            boolean enabled = monitor.sessionState.enabled;
            Iterator<BooleanStateListener> iterator = monitor.listeners.iterator();
            while (true) {
                org.chromium.base.b.a observers = (org.chromium.base.b.a) iterator;
                if (observers.hasNext()) {
                    ((BooleanStateListener) observers.next()).onVisibilityChanged(true, enabled);
                } else {
                    return;
                }
            }
        }

        @Override
        public final void onContentDetached(ChromiumContent content) {
            WebContentsMonitor monitor = WebContentsMonitor.this;
            ContentSession session = monitor.sessionState;
            FullscreenController tracker = session.tracker;
            if (tracker != null) {
                Handler handler = tracker.handler;
                // Pending messages 1 to 3 are dropped first, so message 2 is the only one left
                // queued when the tracker is let go.
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeMessages(3);
                handler.sendEmptyMessage(2);
                session.tracker = null;
            }
            session.content = null;
            ContentSession.setActive(content, true);
            boolean enabled = monitor.sessionState.enabled;
            Iterator<BooleanStateListener> iterator = monitor.listeners.iterator();
            while (true) {
                org.chromium.base.b.a observers = (org.chromium.base.b.a) iterator;
                if (observers.hasNext()) {
                    ((BooleanStateListener) observers.next()).onVisibilityChanged(false, enabled);
                } else {
                    return;
                }
            }
        }
    };
    /**
     * Last value passed to setForeground; repeats of it are ignored.
     */
    public boolean foreground;

    public WebContentsMonitor(Scheduler scheduler, CoroutineScope scope, CoroutineDispatcher ioDispatcher, CallbackHelper callback) {
        this.sessionState = new ContentSession(scheduler, scope, ioDispatcher, callback);
    }

    /** The activity stopped: attached content is let go as if detached. */
    public final void stop() {
        if (isAttached()) {
            this.contentsListener.onContentDetached(this.sessionState.content);
        }
    }

    public final void addListener(BooleanStateListener booleanStateListener) {
        this.listeners.b(booleanStateListener);
    }

    public final void stopLoading() {
        // Loading is stopped only for attached content that is not detached and whose web contents
        // are not destroyed.
        if (isAttached() && !this.sessionState.content.isDetached()) {
            WebContents e = this.sessionState.content.getWebContents();
            if (e.isDestroyed()) {
                return;
            }
            e.Y3();
        }
    }

    public final boolean isAttached() {
        // Attachment is judged by the session's tracker, not by its content field.
        return this.sessionState.tracker != null;
    }

    public final void setForeground(boolean z) {
        // An unchanged value returns early, so listeners hear only real changes.
        if (this.foreground == z) {
            return;
        }
        this.foreground = z;
        Iterator<BooleanStateListener> iterator = this.listeners.iterator();
        while (true) {
            org.chromium.base.b.a observers = (org.chromium.base.b.a) iterator;
            if (observers.hasNext()) {
                ((BooleanStateListener) observers.next()).onEnabledChanged(z);
            } else {
                return;
            }
        }
    }
}
