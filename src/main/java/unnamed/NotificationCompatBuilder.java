package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.Collections;

/**
 * Builds a notification with the support library's builder. The channel is registered with the
 * system before the builder is made; the metadata (the notification's id and tag) goes with the
 * built notification.
 */
public final class NotificationCompatBuilder extends NotificationBuilder2
        implements NotificationBuilder, NotificationSpec, NotificationWrapper {
    public final NotificationCompat.Builder builder;
    public final CodedText metadata;

    public NotificationCompatBuilder(Context context, String channelId, CodedText metadata) {
        DeviceConfig device = DeviceConfig.Holder.instance;
        if (device.enabled && channelId != null) {
            device.config.registerChannels(Collections.emptyList(), Collections.singletonList(channelId));
        }
        this.builder = new NotificationCompat.Builder(context, channelId);
        this.metadata = metadata;
    }

    @Override
    public NotificationCompatBuilder setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    @Override
    public NotificationCompatBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    @Override
    public NotificationCompatBuilder setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    @Override
    public NotificationCompatBuilder setTitle(CharSequence title) {
        return setContentTitle(title);
    }

    @Override
    public NotificationCompatBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    @Override
    public NotificationCompatBuilder setText(CharSequence text) {
        return setContentText(text);
    }

    @Override
    public NotificationCompatBuilder setContentIntent(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    @Override
    public NotificationCompatBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        builder.addAction(icon, title, intent);
        return this;
    }

    public NotificationCompatBuilder setVisibility(int visibility) {
        builder.setVisibility(visibility);
        return this;
    }

    @Override
    public NotificationCompatBuilder setShowWhen(boolean showWhen) {
        builder.setShowWhen(showWhen);
        return this;
    }

    public NotificationCompatBuilder setDefaults(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    public NotificationCompatBuilder setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    @Override
    public NotificationCompatBuilder setOngoing(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    @Override
    public NotificationCompatBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
        builder.setOnlyAlertOnce(onlyAlertOnce);
        return this;
    }

    @Override
    public NotificationCompatBuilder setProgress(int max, int progress, boolean indeterminate) {
        builder.setProgress(max, progress, indeterminate);
        return this;
    }

    @Override
    public NotificationCompatBuilder setCustomContentView(RemoteViews views) {
        builder.setCustomContentView(views);
        return this;
    }

    /** Sets the expanded view and builds the notification with it. */
    @Override
    public BuiltNotification setCustomBigContentView(RemoteViews views) {
        builder.setCustomBigContentView(views);
        return new BuiltNotification(build(), metadata);
    }

    @Override
    public Notification build() {
        return builder.build();
    }
}
