/*
 * Builds Android notification channel groups and channels from requested ids and registers them
 * with the channel registry. Each id is looked up in a static spec table and turned into a
 * platform object using the held Resources. The objects are gathered into maps keyed by their own
 * id, so repeated ids collapse to one entry. Every group is registered before any channel is
 * created.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.res.Resources;

import java.util.Collection;
import java.util.HashMap;

public final class ChannelRegistrar {
    public final ChannelRegistry registry;
    public final Resources resources;

    public ChannelRegistrar(ChannelRegistryImpl channelRegistry, Resources resources) {
        this.registry = channelRegistry;
        this.resources = resources;
    }

    public final void registerChannels(Collection groupIds, Collection channelIds) {
        HashMap<String, NotificationChannelGroup> groups = new HashMap<>();
        HashMap<String, NotificationChannel> channels = new HashMap<>();
        Resources resources = this.resources;
        // Group ids with no spec are skipped silently, unlike unknown channel ids below.
        for (String groupId : (Collection<String>) groupIds) {
            NotificationSpecs.GroupSpec groupSpec = NotificationChannels.Groups.groups.get(groupId);
            if (groupSpec == null) {
                continue;
            }
            NotificationChannelGroup group = groupSpec.createGroup(resources);
            groups.put(group.getId(), group);
        }
        for (String channelId : (Collection<String>) channelIds) {
            // Site channels are not registered here.
            if (SiteChannelManager.isSiteChannelId(channelId)) {
                continue;
            }
            NotificationSpecs.ChannelSpec channelSpec = NotificationChannels.Categories.categories.get(channelId);
            // An unknown channel id aborts the whole call before anything is registered, because
            // registration only starts after both loops finish.
            if (channelSpec == null) {
                throw new IllegalStateException(MessageDecoders.concat("Could not initialize channel: ", channelId));
            }
            // The channel's own group is built and added even when its id was not among the
            // requested group ids.
            NotificationChannelGroup group = NotificationChannels.Groups.groups.get(channelSpec.groupId).createGroup(resources);
            NotificationChannel channel = channelSpec.createChannel(resources);
            groups.put(group.getId(), group);
            channels.put(channel.getId(), channel);
        }
        ChannelRegistry registry = this.registry;
        // Groups go first so that each channel's group already exists when the channel is created.
        for (NotificationChannelGroup group : groups.values()) {
            ((ChannelRegistryImpl) registry).registerGroup(group);
        }
        for (NotificationChannel channel : channels.values()) {
            ((ChannelRegistryImpl) registry).createChannel(channel);
        }
    }
}
