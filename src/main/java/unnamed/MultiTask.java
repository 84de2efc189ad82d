/*
 * Packs one of several background jobs into a single Runnable: taskType picks the job, and arg1 to
 * arg3 carry inputs whose meaning depends on the type. Type 0 refreshes stored gatekeeper
 * settings, type 1 rebuilds a resolver's media period queue, type 2 checks that wallpapers exist,
 * and type 3 or any other value refreshes a media route's matching rules.
 */
package unnamed;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.opera.android.wallpaper.NetworkWallpaperSource;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.mediarouter.media.MediaRouteSelector;
import com.google.android.exoplayer2.source.MediaSource;

public final class MultiTask
        implements Runnable
{
    public final int taskType;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Type 0 puts the app id in arg1, the key in arg2 and the context in arg3, which is the order
     * run expects.
     */
    public MultiTask(Context context, String appId, String gatekeepersKey)
    {
        taskType = 0;
        arg1 = appId;
        arg3 = context;
        arg2 = gatekeepersKey;
    }

    /**
     * Type 3 puts the id in arg1, the registry in arg2 and the selector in arg3.
     */
    public MultiTask(RouteRegistry registry, String id, MediaRouteSelector router)
    {
        taskType = 3;
        arg2 = registry;
        arg1 = id;
        arg3 = router;
    }

    public final void run()
    {
        switch (taskType)
        {
            case 0:
                JSONObject resultJSON = GatekeeperFetcher.fetchGatekeepers();
                // An empty response leaves memory, preferences and the fetch time untouched.
                if (resultJSON.length() != 0)
                {
                    GatekeeperFetcher.store((String)arg1, resultJSON);


                    ((Context)arg3).getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString((String)arg2, resultJSON.toString()).apply();


                    GatekeeperFetcher.lastFetchTime = System.currentTimeMillis();
                }
                // Listeners are notified and inProgress is cleared even when nothing was stored,
                // so a later fetch can start.
                GatekeeperFetcher.notifyFetched();

                GatekeeperFetcher.inProgress.set(false);
                return;
            case 1:
                Resolver resolver = (Resolver)arg1;
                ImmutableList.Builder sortedItems = (ImmutableList.Builder)arg2;
                MediaSource.MediaPeriodId readingKey = (MediaSource.MediaPeriodId)arg3;

                ImmutableList items = sortedItems.build();
                ResolverState state = resolver.state;
                QueueSource source = state.source;
                ResolverState.Queue queue = state.queue;
                queue.keys = ImmutableList.copyOf(items);
                // The first sorted key becomes the playing key, and readingKey must then be
                // non-null; with an empty list both keys keep their old values.
                if (!items.isEmpty())
                {
                    queue.playingKey = (MediaSource.MediaPeriodId)items.get(0);
                    queue.readingKey = Objects.requireNonNull(readingKey);
                }
                // The current key is looked up only when none is set yet, so an existing current
                // key survives a rebuild.
                if (queue.currentKey == null) {
                    queue.currentKey = ResolverState.Queue.findCurrent(source, queue.keys, queue.playingKey, queue.period);
                }
                queue.update(source.currentSnapshot());
                return;
            case 2:
                Set<String> images = (Set)arg1;

                WallpaperManagerHolder wallpaperManagerHolder = (WallpaperManagerHolder)arg2;
                Callback itemsCallback2 = (Callback)arg3;

                int numberofImages = images.size();
                WallpaperManager manager = wallpaperManagerHolder.provider.get();
                ArrayList ids = new ArrayList<>(CollectionUtils.sizeOrDefault(images, 10));
                for (String name : images) {
                    ids.add(NetworkWallpaperSource.networkId(name));
                }
                int foundImages = manager.getWallpapersByIds(new java.util.HashSet<>(ids)).size();
                // Any shortfall between the names asked for and the wallpapers found yields Right
                // with the default policy; 3 names with 2 found is one such case. If every name is
                // found, the result is Left with Unit.
                if (numberofImages - foundImages != 0)
                {
                    AllowAllPolicy policy = AllowAllPolicy.DEFAULT;

                    itemsCallback2.onResult2(new Either.Right(policy));
                }
                else
                {
                    Unit unitTemp = Unit.INSTANCE;

                    itemsCallback2.onResult2(new Either.Left(unitTemp));
                }
                return;
            default:
                String id = (String)arg1;
                RouteRegistry registry = (RouteRegistry)arg2;
                MediaRouteSelector router = (MediaRouteSelector)arg3;
                RouteState routeState = (RouteState)registry.routes.get(id);
                // An id with no registered route does nothing.
                if (routeState != null)
                {
                    ArrayList<RuleSnapshot> matched = new ArrayList();
                    DialogHost dispatcher = registry.router;

                    for (DialogHost.Rule rule : (ArrayList<DialogHost.Rule>)DialogHost.getRules())
                    {
                        if (rule.matches(router))
                        {
                            RuleSnapshot snapshot = RuleSnapshot.of(rule);

                            matched.add(snapshot);
                        }
                    }
                    // The route's snapshots are replaced by those of the rules that match the
                    // selector; the route then refreshes and is dispatched with 4.
                    routeState.snapshots = matched;
                    routeState.refresh();

                    dispatcher.dispatch(router, routeState, 4);
                }
        }
    }

    public MultiTask(int taskType, Object arg1, Object arg2, Object arg3)
    {
        this.taskType = taskType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

}
