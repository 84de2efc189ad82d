package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The push notifications that could not be shown yet, kept in a file until they can: each as
 * its type code followed by what the notification writes of itself.
 */
public final class PendingNotificationStore {
    private static final String FILE_NAME = "pending_push_notifications";

    public final Context context;
    public final NotificationFactory factory;

    public PendingNotificationStore(Context context, TaskExecutor executor, NotificationFactory factory) {
        this.context = context.getApplicationContext();
        this.factory = factory;
    }

    private File file() {
        return new File(context.getFilesDir(), FILE_NAME);
    }

    /** The stored notifications, in order; those that no longer read back are left out. */
    public synchronized ArrayList<NotificationRequest> getPending() {
        ArrayList<NotificationRequest> pending = new ArrayList<>();
        File file = file();
        if (!file.exists()) {
            return pending;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                int type = in.readInt();
                Bundle arguments = NotificationRequest.readBundle(in);
                arguments.putInt("notification_type", type);
                try {
                    pending.add(factory.create(context, arguments, false));
                } catch (IllegalArgumentException e) {
                    // A type this version no longer shows: the notification is dropped.
                }
            }
        } catch (IOException e) {
            // A file cut short keeps the notifications read before the break.
        }
        return pending;
    }

    public synchronized void setPending(List<? extends NotificationRequest> pending) {
        File file = file();
        if (pending.isEmpty()) {
            file.delete();
            return;
        }
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeInt(pending.size());
            for (NotificationRequest notification : pending) {
                out.writeInt(notification.getType().code);
                notification.writeToStream(out);
            }
        } catch (IOException e) {
            file.delete();
        }
    }
}
