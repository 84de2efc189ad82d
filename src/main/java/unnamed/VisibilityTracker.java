package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the views of an ad whose visibility is followed: the views tracked, and the views
 * registered with the callbacks told about them. clear() forgets them all.
 */
public final class VisibilityTracker {
    public final Context context;
    public final List<View> trackedViews = new ArrayList<>();
    public final Map<View, ViewCallbacks> registered = new HashMap<>();

    public VisibilityTracker(Context context) {
        this.context = context;
    }

    public final void track(View view) {
        if (!trackedViews.contains(view)) {
            trackedViews.add(view);
        }
    }

    public final void register(View view, ViewCallbacks callbacks) {
        registered.put(view, callbacks);
    }

    public final void clear() {
        trackedViews.clear();
        registered.clear();
    }
}
