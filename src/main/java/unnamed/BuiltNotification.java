package unnamed;

import android.app.Notification;

/** A built notification together with the tracker that identifies it. */
public final class BuiltNotification {
    public final Notification notification;
    public final CodedText tracker;

    public BuiltNotification(Notification notification, CodedText tracker) {
        this.notification = notification;
        this.tracker = tracker;
    }
}
