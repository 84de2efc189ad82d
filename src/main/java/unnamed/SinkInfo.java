package unnamed;

import androidx.mediarouter.media.MediaRouter;

/**
 * A device media can be sent to (a cast receiver), as the media router lists it: its route's id,
 * by which the engine starts routing to it, and its name.
 */
public final class SinkInfo {
    public final String id;
    public final String name;

    public SinkInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The sink of a media router route. */
    public static SinkInfo fromRoute(MediaRouter.RouteInfo route) {
        return new SinkInfo(route.getId(), route.getName());
    }
}
