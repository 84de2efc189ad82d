package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;

import java.util.List;

/**
 * The notification channels and groups of the system's notification manager (Android O and up).
 */
@TargetApi(26)
public final class ChannelRegistryImpl implements ChannelRegistry {
    public final NotificationManager manager;

    public ChannelRegistryImpl(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final void registerGroup(NotificationChannelGroup group) {
        manager.createNotificationChannelGroup(group);
    }

    public final void createChannelGroup(NotificationChannelGroup group) {
        registerGroup(group);
    }

    /** Creates the channel, or updates the name and description of an existing one. */
    public final void createChannel(NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }

    public final void handleChannel(NotificationChannel channel) {
        createChannel(channel);
    }

    public final void deleteChannel(String channelId) {
        manager.deleteNotificationChannel(channelId);
    }

    public final List<NotificationChannel> getNotificationChannels() {
        return manager.getNotificationChannels();
    }
}
