package androidx.mediarouter.app;

import android.content.Context;

/** The cast action of the media player's toolbar menu (media_route_menu_item). */
public class OperaMediaRouteActionProvider extends MediaRouteActionProvider {

    public OperaMediaRouteActionProvider(Context context) {
        super(context);
    }
}
