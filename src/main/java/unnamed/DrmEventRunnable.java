package unnamed;

public final class DrmEventRunnable implements Runnable {
    public final com.google.android.exoplayer2.drm.e.a event;
    public final com.google.android.exoplayer2.drm.e manager;
    public final int eventId;

    public DrmEventRunnable(com.google.android.exoplayer2.drm.e.a event, com.google.android.exoplayer2.drm.e manager, int eventId) {
        this.event = event;
        this.manager = manager;
        this.eventId = eventId;
    }

    /**
     * The getClass calls throw NullPointerException early if event or manager is null.
     */
    @Override public final void run() {
        com.google.android.exoplayer2.drm.e.a event = this.event;
        event.getClass();
        com.google.android.exoplayer2.drm.e manager = this.manager;
        manager.getClass();
        manager.d(event.a, event.b, this.eventId);
    }
}
