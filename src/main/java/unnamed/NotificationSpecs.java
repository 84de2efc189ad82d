package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.res.Resources;

/** What the app's notification channels and channel groups are made from. */
public class NotificationSpecs {

    /** A channel group: its id and the string resource of its name. */
    public static final class GroupSpec {
        public final String id;
        public final int titleRes;

        public GroupSpec(String id, int titleRes) {
            this.id = id;
            this.titleRes = titleRes;
        }

        public NotificationChannelGroup createGroup(Resources resources) {
            return new NotificationChannelGroup(id, resources.getString(titleRes));
        }
    }

    /**
     * A channel: its id, name, importance, lock screen visibility and group; a muted channel makes
     * no sound and does not vibrate.
     */
    public static final class ChannelSpec {
        public final String id;
        public final int titleRes;
        public final int importance;
        public final int visibility;
        public final boolean muted;
        public final String groupId;

        public ChannelSpec(String id, int titleRes, int importance, int visibility, boolean muted, String groupId) {
            this.id = id;
            this.titleRes = titleRes;
            this.importance = importance;
            this.visibility = visibility;
            this.muted = muted;
            this.groupId = groupId;
        }

        public static ChannelSpec create(int titleRes, int importance, int visibility, String id, boolean muted) {
            return new ChannelSpec(id, titleRes, importance, visibility, muted, "general");
        }

        public static ChannelSpec of(String id, int titleRes, int importance, int visibility, boolean muted) {
            return new ChannelSpec(id, titleRes, importance, visibility, muted, "general");
        }

        public NotificationChannel createChannel(Resources resources) {
            NotificationChannel channel = new NotificationChannel(id, resources.getString(titleRes), importance);
            channel.setGroup(groupId);
            channel.setLockscreenVisibility(visibility);
            if (muted) {
                channel.setSound(null, null);
                channel.enableVibration(false);
            }
            return channel;
        }
    }
}
