/*
 * Wraps a platform Notification.Builder behind the fluent NotificationBuilderApi. Each setter
 * forwards to one shared builder and returns this for chaining, while build, toResult,
 * bigTextStyle and bigCustomContentView end the chain. On Android O and later the constructor
 * registers the channel first. Only build, and toResult through it, record the outcome in the
 * Notifications.Android.Build histogram. The three methods returning BuiltNotification pair the
 * result with the tracker.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import java.util.Collections;

public final class NotificationBuilderWrapper implements NotificationBuilderApi {
    public final Context context;
    /**
     * Passed unchanged into every BuiltNotification this wrapper creates.
     */
    public final CodedText tracker;
    /**
     * The single builder all calls mutate; settings accumulate, and a later call to the same
     * setter replaces the earlier value.
     */
    public final Notification.Builder builder;

    public NotificationBuilderWrapper(
            final Context context,
            final String channelId,
            final ChannelRegistrar registrar,
            final CodedText tracker
    ) {
        this.context = context;
        this.builder = new Notification.Builder(context);
        // Channels exist only from Android O. A non-null id is registered before it is set,
        // setChannelId runs even with null, and on older versions the id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channelId != null) {
                registrar.registerChannels(Collections.emptyList(), Collections.singletonList(channelId));
            }
            this.builder.setChannelId(channelId);
        }
        this.tracker = tracker;
    }

    @Override
    public final NotificationBuilderApi priority(final int priority) {
        // Priority is applied only below O; from O onward the channel's importance governs
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.builder.setPriority(priority);
        }
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi smallIcon(final Icon smallIcon) {
        this.builder.setSmallIcon(smallIcon);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi localOnly() {
        this.builder.setLocalOnly(true);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi customContentView(final RemoteViews contentView) {
        this.builder.setCustomContentView(contentView);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi autoCancel(final boolean autoCancel) {
        this.builder.setAutoCancel(autoCancel);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi contentText(final CharSequence contentText) {
        this.builder.setContentText(contentText);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi addActionWithIcon(final int icon, final String title, final PendingIntent pendingIntent) {
        final Notification.Builder builder = this.builder;
        // A non-zero resource id becomes an Icon-based action, while id 0 falls back to the
        // int-icon addAction overload.
        if (icon != 0) {
            final Context context = this.context;
            final Icon withResource = Icon.createWithResource(context, icon);
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(withResource, title, pendingIntent);
            builder.addAction(actionBuilder.build());
        }
        else {
            builder.addAction(icon, title, pendingIntent);
        }
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi contentTitle(final CharSequence contentTitle) {
        this.builder.setContentTitle(contentTitle);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi when(final long when) {
        this.builder.setWhen(when);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi mediaStyle(final MediaSessionCompat mediaSessionCompat, final int[] showActionsInCompactView) {
        Notification.MediaStyle style = new Notification.MediaStyle();
        // Unwraps the compat token to the platform MediaSession.Token that the platform style
        // needs.
        style.setMediaSession((android.media.session.MediaSession.Token) mediaSessionCompat.getSessionToken().getToken());
        style.setShowActionsInCompactView(showActionsInCompactView);
        // Setting a style replaces any style set earlier by bigPicture2, bigText2 or another
        // mediaStyle call.
        this.builder.setStyle(style);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final Notification build() {
        final Notification build;
        // Records false and rethrows on any failure, or true on success, so each call adds exactly
        // one sample.
        try {
            build = this.builder.build();
        }
        catch (Throwable e) {
            Histograms.recordBoolean("Notifications.Android.Build", false);
            throw e;
        }
        Histograms.recordBoolean("Notifications.Android.Build", true);
        return build;
    }

    @Override
    public final BuiltNotification bigTextStyle(final String bigText) {
        final Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        // Builds through the style instead of build(), so no histogram sample is recorded for this
        // path.
        bigTextStyle.setBuilder(this.builder);
        bigTextStyle.bigText((CharSequence)bigText);
        return new BuiltNotification(bigTextStyle.build(), this.tracker);
    }

    @Override
    public final NotificationBuilderApi contentIntent(final PendingIntentHolder pendingIntentHolder) {
        // Shares the content-intent slot with contentPendingIntent; whichever runs last wins.
        this.builder.setContentIntent(pendingIntentHolder.pendingIntent);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi bigPicture2(final Bitmap bigPicture, final CharSequence summaryText) {
        final Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle().bigPicture(bigPicture);
        bigPictureStyle.setSummaryText(summaryText);
        this.builder.setStyle(bigPictureStyle);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi bigText2(final CharSequence charSequence) {
        this.builder.setStyle(new Notification.BigTextStyle().bigText(charSequence));
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi publicVersion(final Notification publicVersion) {
        this.builder.setPublicVersion(publicVersion);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi group(final String group) {
        this.builder.setGroup(group);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi deleteIntent(final PendingIntentHolder pendingIntentHolder) {
        // deleteIntent and deleteAction set the same delete intent, so the later call wins.
        this.builder.setDeleteIntent(pendingIntentHolder.pendingIntent);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi addAction(final Notification.Action action) {
        this.builder.addAction(action);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi smallIconRes(final int smallIcon) {
        this.builder.setSmallIcon(smallIcon);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi ticker(final CharSequence ticker) {
        this.builder.setTicker(ticker);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi deleteAction(final PendingIntent deleteIntent) {
        this.builder.setDeleteIntent(deleteIntent);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final BuiltNotification toResult() {
        // Goes through build(), so this path is recorded in the histogram.
        return new BuiltNotification(this.build(), this.tracker);
    }

    @Override
    public final NotificationBuilderApi subText(final CharSequence subText) {
        this.builder.setSubText(subText);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi onlyAlertOnce(final boolean onlyAlertOnce) {
        this.builder.setOnlyAlertOnce(onlyAlertOnce);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final BuiltNotification bigCustomContentView(final RemoteViews customBigContentView) {
        // Builds directly on the builder, bypassing build() and its histogram sample.
        return new BuiltNotification(this.builder.setCustomBigContentView(customBigContentView).build(), this.tracker);
    }

    @Override
    public final NotificationBuilderApi groupSummary() {
        this.builder.setGroupSummary(true);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi addActionWithIntent(final int icon, final String title, final PendingIntentHolder pendingIntentHolder) {
        // Unwraps the holder and applies the same zero-icon rule as addActionWithIcon.
        this.addActionWithIcon(icon, title, pendingIntentHolder.pendingIntent);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi setVisibility(final int visibility) {
        this.builder.setVisibility(visibility);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi largeIcon(final Bitmap largeIcon) {
        this.builder.setLargeIcon(largeIcon);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi ongoing(final boolean ongoing) {
        this.builder.setOngoing(ongoing);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi vibrate(final long[] vibrate) {
        this.builder.setVibrate(vibrate);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi defaults(final int defaults) {
        this.builder.setDefaults(defaults);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi contentPendingIntent(final PendingIntent contentIntent) {
        this.builder.setContentIntent(contentIntent);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi progress(final int max, final int progress, final boolean indeterminate) {
        this.builder.setProgress(max, progress, indeterminate);
        return (NotificationBuilderApi)this;
    }

    @Override
    public final NotificationBuilderApi showWhen(final boolean showWhen) {
        this.builder.setShowWhen(showWhen);
        return (NotificationBuilderApi)this;
    }
}
