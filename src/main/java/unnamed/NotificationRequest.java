/*
 * Base for notification requests. The constructor validates settings from an arguments Bundle and
 * copies them into fields, while subclasses supply the type and mode and may override the title,
 * text, channel or builder. When a payload is given, the arguments plus the type code are first
 * merged into the payload's data. createBuilder turns the fields into a NotificationCompatBuilder,
 * and build2 builds the Notification from it. writeToStream and readBundle form a versioned round
 * trip that yields a Bundle the constructor accepts again. The report methods forward events to
 * the app's notification stats only while reportStats is set.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.browser.operb.R;
import com.opera.android.gcm.PushNotificationService;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.chromium.build.annotations.DoNotInline;

public abstract class NotificationRequest implements ConfigReader {
    public static final Origin2 LOGGER = new Origin2("NotificationRequest");

    public final Context context;
    public final NotificationPayload payload;
    public final int origin;
    public final int notificationId;
    public final String title;
    public final String text;
    public final int visibility;
    public final boolean soundEnabled;
    public final boolean vibrationEnabled;
    public final boolean lightsEnabled;
    public final boolean headsUpEnabled;
    public final int showState;
    public final String ruleId;
    public final boolean reportStats;
    /**
     * The only non-final setting. It defaults to an empty string when tracking_id is missing.
     */
    public String trackingId;

    public NotificationRequest(Context context, Bundle arguments, NotificationPayload payload)
            throws IllegalArgumentException {
        this.context = context;
        this.payload = payload;

        // The payload is changed before any validation, so its data keeps the merged arguments
        // even when the constructor later throws.
        if (payload != null) {
            // getType is abstract and runs during construction, before any subclass field is set.
            // Overrides must not depend on those fields. The caller's arguments Bundle is also
            // changed by this put.
            arguments.putInt("notification_type", getType().code);
            Bundle data = payload.data;
            if (data == null) {
                // With no existing data, the arguments Bundle itself becomes the payload's data,
                // so later changes to either show in both.
                payload.data = arguments;
            } else {
                // Existing data is kept, but keys also present in arguments are overwritten by the
                // argument values.
                data.putAll(arguments);
            }
        }

        // Only origins 1, 3 and 4 are accepted. A missing origin reads as -1 and throws, so every
        // constructed instance carries one of these three.
        switch (arguments.getInt("origin", -1)) {
            case 1:
                origin = 1;
                break;
            case 3:
                origin = 3;
                break;
            case 4:
                origin = 4;
                break;
            default:
                throw new IllegalArgumentException("Invalid or missing origin");
        }

        // Without an id, the uptime in milliseconds is truncated to int; an uptime of 4294967396
        // ms becomes 100. Two requests made in the same millisecond without ids get the same id
        // and so compare equal.
        notificationId = arguments.getInt("id", (int) SystemClock.uptimeMillis());
        // getTitle and getText are overridable and run before any subclass constructor body, so
        // overrides should read only from arguments.
        title = getTitle(arguments);
        text = getText(arguments);
        visibility = arguments.getInt("visibility", Notification.VISIBILITY_PUBLIC);
        soundEnabled = arguments.getBoolean("enable_sound", false);
        vibrationEnabled = arguments.getBoolean("enable_vibration", false);
        lightsEnabled = arguments.getBoolean("enable_lights", false);
        headsUpEnabled = arguments.getBoolean("force_heads_up", false);
        // show_state defaults to 0, and any value other than 0 or 1 is rejected.
        switch (arguments.getInt("show_state", 0)) {
            case 0:
                showState = 0;
                break;
            case 1:
                showState = 1;
                break;
            default:
                throw new IllegalArgumentException("Invalid show state");
        }
        trackingId = arguments.getString("tracking_id", "");
        ruleId = arguments.getString("rule_id", "");
        // Stats reporting is on unless report_stats is explicitly false.
        reportStats = arguments.getBoolean("report_stats", true);
    }

    public abstract NotificationFactory.NotificationType getType();

    @Override
    public abstract ItemKind getMode();

    public String getText(Bundle arguments) {
        return arguments.getString("text", "");
    }

    public String getTitle(Bundle arguments) {
        return arguments.getString("title", "");
    }

    public void onPrepare() {

    }

    public void onCancel() {

    }

    public boolean isSilent() {
        return false;
    }

    public Notification build2() {
        return createBuilder().build();
    }

    public String getChannelId() {
        return "other";
    }

    public String getChannelName() {
        return null;
    }

    /** Registers the request's channel with the system before the notification is posted. */
    public final void ensureChannel() {
        // The channel id comes from getChannelId, but the name resource and the default importance
        // are the same for every subclass.
        NotificationChannels.create(context, getChannelId(), R.string.notification_category_other,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public NotificationCompatBuilder createBuilder() {
        // Each enabled flag adds its system default bit. For example, sound and lights on with
        // vibration off gives DEFAULT_SOUND | DEFAULT_LIGHTS.
        int defaults = (soundEnabled ? Notification.DEFAULT_SOUND : 0)
                | (vibrationEnabled ? Notification.DEFAULT_VIBRATE : 0)
                | (lightsEnabled ? Notification.DEFAULT_LIGHTS : 0);

        int priority = Notification.PRIORITY_DEFAULT;

        // Heads-up forces vibration and maximum priority even when vibrationEnabled is false.
        if (headsUpEnabled) {
            defaults |= Notification.DEFAULT_VIBRATE;
            priority = Notification.PRIORITY_MAX;
        }

        NotificationCompatBuilder builder =
                NotificationBuilder2.create(true, getChannelId(),
                                new NotificationMetadata(notificationId, getChannelName()))
                        .setSmallIcon(R.drawable.notification_small).setVisibility(visibility)
                        .setAutoCancel(true).setShowWhen(true).setDefaults(defaults)
                        .setPriority(priority);
        builder.setContentTitle(title);
        builder.setContentText(text);
        // Without a payload the notification gets no content intent, so tapping it launches
        // nothing from here.
        if (payload != null) {
            builder.setContentIntent(payload.getContentIntent(context));
        }
        return builder;
    }

    /**
     * Writes version 1 of the layout, field by field in the order readBundle reads them. Adding a
     * field means changing both methods and the version number. The payload is not written.
     */
    public void writeToStream(DataOutputStream stream) throws IOException {
        stream.writeInt(1);
        stream.writeInt(notificationId);
        stream.writeUTF(title);
        stream.writeUTF(text);
        stream.writeInt(origin);
        stream.writeInt(showState);
        stream.writeInt(visibility);
        stream.writeBoolean(soundEnabled);
        stream.writeBoolean(vibrationEnabled);
        stream.writeBoolean(lightsEnabled);
        stream.writeBoolean(headsUpEnabled);
        stream.writeUTF(trackingId);
        stream.writeUTF(ruleId);
        stream.writeBoolean(reportStats);
    }

    /**
     * Rebuilds a Bundle under the same keys the constructor reads, so passing it to a subclass
     * constructor restores these settings. The notification_type key is not restored.
     */
    public static Bundle readBundle(DataInputStream stream) throws IOException {
        // Any version other than 1 is rejected before any field is read.
        if (stream.readInt() != 1) {
            throw new IOException("Bad push notification version");
        }
        Bundle b = new Bundle();
        b.putInt("id", stream.readInt());
        b.putString("title", stream.readUTF());
        b.putString("text", stream.readUTF());
        b.putInt("origin", stream.readInt());
        b.putInt("show_state", stream.readInt());
        b.putInt("visibility", stream.readInt());
        b.putBoolean("enable_sound", stream.readBoolean());
        b.putBoolean("enable_vibration", stream.readBoolean());
        b.putBoolean("enable_lights", stream.readBoolean());
        b.putBoolean("force_heads_up", stream.readBoolean());
        b.putString("tracking_id", stream.readUTF());
        b.putString("rule_id", stream.readUTF());
        b.putBoolean("report_stats", stream.readBoolean());
        return b;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public void reportShown(long shownData, boolean shown) {
        // With reportStats false nothing is recorded. reportDismiss and reportAction below follow
        // the same rule.
        if (!reportStats) return;

        AppServices.getNotifications().recordShown(this, shown, shownData);
    }

    public final void reportClick(ClickInfo info) {
        // shouldShowNow is evaluated even when stats are off. Only the recording is skipped.
        boolean shown = PushNotificationService.shouldShowNow(this.context, this);
        if (reportStats) {
            AppServices.getNotifications().recordClick(this, shown, info);
        }
    }

    public void reportDismiss(boolean closedAll) {
        if (!reportStats) return;

        AppServices.getNotifications().recordDismiss(this, closedAll);
    }

    public void reportAction(boolean actionData) {
        if (!reportStats) return;

        AppServices.getNotifications().recordAction(this, actionData);
    }

    /**
     * The ConfigReader view maps fields as follows: isEnabled returns vibrationEnabled, isDefault
     * returns headsUpEnabled, isLocked returns soundEnabled, isVisible returns lightsEnabled and
     * getName returns trackingId.
     */
    @Override
    public final boolean isEnabled() {
        return vibrationEnabled;
    }

    /** No argument is a three-state flag: none (as the other ConfigReaders without one). */
    @Override
    public final Boolean getFlag() {
        return null;
    }

    @Override
    public final boolean isDefault() {
        return headsUpEnabled;
    }

    @Override
    public final boolean isLocked() {
        return soundEnabled;
    }

    @Override
    public final ResultStatus getProfile() {
        // The constructor accepts only origins 1, 3 and 4, so instances built through it never
        // reach ORIGIN_OTHER.
        switch (origin) {
            case 1:
                return ResultStatus.ORIGIN_ONE;
            case 3:
                return ResultStatus.ORIGIN_THREE;
            case 4:
                return ResultStatus.ORIGIN_FOUR;
            default:
                return ResultStatus.ORIGIN_OTHER;
        }
    }

    @Override
    public final boolean isVisible() {
        return lightsEnabled;
    }

    @Override
    public final String getName() {
        return trackingId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NotificationRequest)) {
            return false;
        }
        NotificationRequest other = (NotificationRequest) obj;
        // Equality uses only notificationId, so requests of different subclasses with the same id
        // are equal. hashCode returns the same id to stay consistent.
        return other.notificationId == notificationId;
    }

    @Override
    public final int hashCode() {
        return notificationId;
    }

    /**
     * Reports whether notifications on a channel are shown: 0 when blocked,
     * -1 when the channel does not exist, 1 when allowed.
     */
    @DoNotInline
    public static class ChannelStatusHelper {
        public static int queryChannelStatus(Context context, String channelId) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The app-wide switch is checked first, so disabled notifications report 0 even for a
            // channel that does not exist.
            if (!notificationManager.areNotificationsEnabled()) {
                return 0;
            }

            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                return -1;
            }

            // An existing channel whose importance is IMPORTANCE_NONE counts as blocked.
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return 0;
            }

            return 1;
        }
    }

    public static int getChannelStatus(Context context, String channelId) {
        final int status;
        // Notification channels exist from API 26, so only those versions query the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            status = ChannelStatusHelper.queryChannelStatus(context, channelId);
        } else {
            // Before Oreo there are no channels, so report it as allowed
            status = 1;
        }
        return status;
    }
}
