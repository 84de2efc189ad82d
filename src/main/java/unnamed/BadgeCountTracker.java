package unnamed;

import org.chromium.content.browser.MediaSessionImpl;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the media sessions that are active now, so their number can be shown as a badge. Made once
 * per application with the app's event sink.
 */
public final class BadgeCountTracker {
    public final BrowserEventSink eventSink;
    public final Set<MediaSessionImpl> activeSessions = new HashSet<>();

    public BadgeCountTracker(BrowserEventSink eventSink) {
        this.eventSink = eventSink;
    }

    /** A session that is neither active nor playing leaves the count; any other joins it. */
    public void update(MediaSessionImpl session, boolean active, boolean playing) {
        if (active || playing) {
            activeSessions.add(session);
        } else {
            activeSessions.remove(session);
        }
    }
}
