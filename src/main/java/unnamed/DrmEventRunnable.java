/*
 * Runnable that delivers one onDrmSessionAcquired call to a DrmSessionEventListener. It takes the
 * window index and media period id from the EventDispatcher and passes the stored eventId as the
 * last argument.
 */
package unnamed;

public final class DrmEventRunnable implements Runnable {
    public final com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher event;
    public final com.google.android.exoplayer2.drm.DrmSessionEventListener manager;
    public final int eventId;

    public DrmEventRunnable(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher event, com.google.android.exoplayer2.drm.DrmSessionEventListener manager, int eventId) {
        this.event = event;
        this.manager = manager;
        this.eventId = eventId;
    }

    @Override public final void run() {
        com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher event = this.event;
        // These getClass calls throw NullPointerException if the dispatcher or listener is null,
        // before any callback runs.
        event.getClass();
        com.google.android.exoplayer2.drm.DrmSessionEventListener manager = this.manager;
        manager.getClass();
        // exoplayer's own dispatch of a DRM session acquired in the given state.
        manager.onDrmSessionAcquired(event.windowIndex, event.mediaPeriodId, this.eventId);
    }
}
