/*
 * Keeps one notification channel per web site in step with that site's notification permission. A
 * site channel id is the prefix, the normalized origin, a semicolon and a creation time;
 * isSiteChannelId, extractSite and fromNotificationChannel take that form apart again. Once
 * registered on the event bus, ChannelUpdateListener creates or deletes channels as permissions
 * change. createMissingChannels fills in channels from the stored permission map, and
 * removeStaleChannels clears them. All channel access goes through the singleton's registry.
 */
package unnamed;

import static android.app.NotificationManager.IMPORTANCE_DEFAULT;
import static android.app.NotificationManager.IMPORTANCE_NONE;

import J.N;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.text.TextUtils;

import com.opera.android.annotations.DoNotInline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.google.common.eventbus.Subscribe;

@DoNotInline
public final class SiteChannelManager {

    private static final String SITE_CHANNEL_PREFIX = "web:";
    private static final String SITES = "sites";
    private static final String OTHER = "other";

    /**
     * When decoded by fromNotificationChannel, site is the origin part of the id; when newly
     * created, it is the site as passed in.
     */
    public static final class SiteChannel {
        public final String id;
        public final String site;
        public final boolean enabled;

        public SiteChannel(String id, String site, boolean enabled) {
            this.id = id;
            this.site = site;
            this.enabled = enabled;
        }

        /**
         * Maps enabled to IMPORTANCE_DEFAULT or IMPORTANCE_NONE, and puts the channel in the sites
         * group with private lockscreen visibility and lights on.
         */
        public final NotificationChannel toNotificationChannel() {
            // The channel's display name is produced by native code from the site
            NotificationChannel ch =
                    new NotificationChannel(id, N.MR6Af3ZS(site, 1), enabled ? IMPORTANCE_DEFAULT : IMPORTANCE_NONE);
            ch.setGroup(SITES);
            ch.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            ch.enableLights(true);
            return ch;
        }
    }

    /**
     * A site with no settings, no notification setting, or a state with ordinal 1 or 2 loses its
     * channel; ordinal 0 gains one; any other state changes nothing.
     */
    public static final class ChannelUpdateListener {
        @Subscribe
        public void onSitePermissionChanged(SitesChangedEvent evt) {
            // TextUtils.isEmpty also covers null, so events without an origin are dropped before
            // any lookup.
            if (TextUtils.isEmpty(evt.origin))
                return;

            EnumSettings entry =
                    PermissionManager.instance.getSitePermissions(evt.origin, false);
            if (entry == null) {
                SiteChannelManager.getInstance().deleteChannel(evt.origin);
                return;
            }

            Permission state =
                    entry.getValue(PermissionType.NOTIFICATIONS, null);
            if (state == null) {
                SiteChannelManager.getInstance().deleteChannel(evt.origin);
                return;
            }

            switch (state.ordinal()) {
                case 1: // fall through
                case 2:
                    SiteChannelManager.getInstance().deleteChannel(evt.origin);
                    break;

                case 0:
                    // addChannel returns an existing channel for the origin, so repeated grant
                    // events do not add duplicates.
                    SiteChannelManager.addChannel(SiteChannelManager.getInstance(), evt.origin,
                            System.currentTimeMillis());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM runs that
     * initialization once, even across threads.
     */
    public static final class InstanceHolder {
        public static final SiteChannelManager INSTANCE =
                new SiteChannelManager(new ChannelRegistryImpl(AppContextHolder.context));
    }

    public final ChannelRegistry channelStore;

    public static SiteChannelManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void register() {
        EventBus.register(new ChannelUpdateListener());
    }

    /**
     * True for ids like "web:X;42": the prefix must be followed by text containing a semicolon, so
     * "web:X" alone does not match.
     */
    public static boolean isSiteChannelId(String channel) {
        return channel.startsWith(SITE_CHANNEL_PREFIX)
                && channel.substring(SITE_CHANNEL_PREFIX.length()).contains(";");
    }

    public SiteChannelManager(ChannelRegistry channelStore) {
        this.channelStore = channelStore;
    }

    /**
     * Every registry call here casts channelStore to ChannelRegistryImpl, so the manager works
     * only with that implementation.
     */
    public final void deleteChannel(String channelId) {
        ((ChannelRegistryImpl) this.channelStore).deleteChannel(channelId);
    }

    /**
     * Deletes every channel whose id has the site form, whatever its permission state.
     */
    public final void removeStaleChannels() {
        ChannelRegistryImpl store = (ChannelRegistryImpl) this.channelStore;
        for (NotificationChannel channel : store.getNotificationChannels()) {
            String channelId = channel.getId();
            if (isSiteChannelId(channelId)) {
                store.deleteChannel(channelId);
            }
        }
    }

    public final String getChannelIdFor(String site) {
        // Null or empty sites and sites without a channel all map to the "other" id.
        SiteChannel channel = TextUtils.isEmpty(site) ? null : this.findChannel(site);
        return channel != null ? channel.id : OTHER;
    }

    public static void addChannel(SiteChannelManager manager, String site, long createdAtTime) {
        manager.getOrCreateChannel(site, createdAtTime, true);
    }

    /**
     * Compares sites after origin normalization, so a site already holding a channel under its
     * origin is not given a second one.
     */
    public final void createMissingChannels() {
        Set<String> sitesSeen = new HashSet<>();
        SiteChannel[] channels = this.getChannels();
        for (SiteChannel channel : channels) {
            sitesSeen.add(extractSite(channel.id));
        }

        PermissionMap permissions = PermissionManager.instance.getStore(false);
        Map<String, EnumSettings> store;
        // The map is copied under the store's lock so the loop below runs without holding it.
        synchronized (permissions.lock) {
            store = new HashMap<>(permissions.map);
        }
        for (Map.Entry<String, EnumSettings> records : store.entrySet()) {
            String site = records.getKey();
            if (!TextUtils.isEmpty(site) && !sitesSeen.contains(NavigationRecord.Origin.fromUrl(site).toString())) {
                EnumSettings entry = records.getValue();
                Permission state =
                        entry.getValue(PermissionType.NOTIFICATIONS, null);
                // Only the state with ordinal 0 gets a channel
                if (state == null || state.ordinal() != 0) {
                    continue;
                }
                this.getOrCreateChannel(site, System.currentTimeMillis(), true);
            }
        }
    }

    /**
     * A linear scan over the site channels, re-read from the registry on each call; normalizing
     * the site first lets different URLs of one origin find the same channel.
     */
    private SiteChannel findChannel(String site) {
        String origin = NavigationRecord.Origin.fromUrl(site).toString();
        for (SiteChannel channel : this.getChannels()) {
            if (channel.site.equals(origin)) {
                return channel;
            }
        }
        return null;
    }

    /**
     * Only channels with site-form ids are decoded; any other channel is left out.
     */
    public final SiteChannel[] getChannels() {
        List<android.app.NotificationChannel> channels =
                ((ChannelRegistryImpl) this.channelStore).getNotificationChannels();
        ArrayList<SiteChannel> sc = new ArrayList<>();
        for (android.app.NotificationChannel channel : channels) {
            if (isSiteChannelId(channel.getId())) {
                sc.add(fromNotificationChannel(channel));
            }
        }

        return sc.toArray(new SiteChannel[sc.size()]);
    }

    private SiteChannel getOrCreateChannel(String site, long timeMs, boolean isImportant) {
        SiteChannel channel = this.findChannel(site);
        if (channel != null) {
            return channel;
        }

        // The sites group is created before each new channel, so the group exists when the channel
        // is registered.
        NotificationChannelGroup group = NotificationGroupRegistry.Groups.groups.get(SITES)
                .createGroup(AppContextHolder.context.getResources());
        ChannelRegistryImpl store = (ChannelRegistryImpl) this.channelStore;
        store.createChannelGroup(group);

        // A site created at time 42 gets "web:" plus its origin plus ";42", so recreating it later
        // gives a new id.
        SiteChannel schannel = new SiteChannel(buildChannelId(site, timeMs), site, isImportant);
        store.createChannel(schannel.toNotificationChannel());
        return schannel;
    }

    private static String buildChannelId(String site, long createdAt) {
        return SITE_CHANNEL_PREFIX + NavigationRecord.Origin.fromUrl(site).toString() + ";" + createdAt;
    }

    private static boolean isImportant(int importance) {
        return importance != IMPORTANCE_NONE;
    }

    private static SiteChannel fromNotificationChannel(android.app.NotificationChannel channel) {
        String id = channel.getId();
        // For "web:X;42", splitting after the prefix gives X and 42, and X becomes the site.
        String[] parts = id.substring(SITE_CHANNEL_PREFIX.length()).split(";");
        // Fails on ids whose timestamp part is missing or not a number
        Long.parseLong(parts[1]);
        // Enabled comes from the platform channel's current importance, so importance changed in
        // system settings shows up here.
        return new SiteChannel(id, parts[0], isImportant(channel.getImportance()));
    }

    private static String extractSite(String channelId) {
        return channelId.substring(SITE_CHANNEL_PREFIX.length()).split(";")[0];
    }
}
