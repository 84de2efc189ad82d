package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A notification the app was pushed: when it came, what it does when it is acted on, and how it is
 * kept (as a bundle, and on disk, where it is read back field by field after a version number).
 */
public abstract class NotificationBase extends NotificationPayload {
    /** The size big pictures of pushed news are loaded at. */
    public static final int imageWidth = 1024;
    public static final int imageHeight = 512;

    /** The kinds of pushed news, by the id notifications report them with. */
    public enum Type {
        NEWS_ARTICLE(1),
        LIVE_SCORE(6);

        public final int id;

        Type(int id) {
            this.id = id;
        }
    }

    public final long timestamp;

    public NotificationBase(Bundle bundle) {
        this.timestamp = bundle.getLong("notification_timestamp", System.currentTimeMillis());
    }

    /** The base fields written before a subclass's own: the format (2) and the time it came. */
    public static Bundle readFrom(DataInputStream in) throws IOException {
        readVersion(2, in);
        Bundle bundle = new Bundle();
        bundle.putLong("notification_timestamp", in.readLong());
        return bundle;
    }

    /** Reads a version number, which must be expected. */
    public static void readVersion(int expected, DataInputStream in) throws IOException {
        int version = in.readInt();
        if (version != expected) {
            throw new IOException("Unsupported version " + version + ", expected " + expected);
        }
    }

    /** The app's launch intent with action, carrying this notification. */
    public final Intent buildIntent(Context context, String action) {
        return IntentUtils.createLaunchIntent(context).setAction(action).putExtras(toBundle());
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("notification_timestamp", timestamp);
        return bundle;
    }

    /** The kind of the notification. */
    public abstract int getType();

    /** Does what the notification asks for while the app runs; false when it could not. */
    public abstract boolean handle(Context context);

    public abstract Intent createIntent(Context context);

    public abstract PendingIntent createPendingIntent(Context context);

    /** As a notification's payload, tapping the notification does what this one asks for. */
    @Override
    public final PendingIntent getContentIntent(Context context) {
        return createPendingIntent(context);
    }

    public abstract boolean shouldShow(Context context);

    public abstract void writeTo(DataOutputStream out) throws IOException;
}
