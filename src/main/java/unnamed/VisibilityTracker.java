package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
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
    /** The views whose viewable impression has been recorded. */
    public final List<View> recorded = new ArrayList<>();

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

    /**
     * Follows the view (it is tracked too): it is checked every 100 ms; once enough of it has been
     * on screen for the callbacks' time, they hear of one viewable impression and the following
     * stops. It also stops when the impression is already counted or the view is no longer
     * tracked (clear()).
     */
    public final void attach(final View view, final VisibilityCallbacks callbacks) {
        track(view);
        view.post(new Runnable() {
            public boolean visible;
            public long visibleSince;

            @Override
            public final void run() {
                if (!trackedViews.contains(view) || callbacks.isImpressionTracked()) {
                    callbacks.onTrackingStopped();
                    return;
                }
                boolean now = isVisibleEnough(view, callbacks);
                if (now != visible) {
                    visible = now;
                    if (now) {
                        visibleSince = SystemClock.uptimeMillis();
                        callbacks.onVisibilityStarted();
                    } else {
                        callbacks.onVisibilityLost();
                    }
                }
                if (visible && SystemClock.uptimeMillis() - visibleSince >= callbacks.getMinimumVisibleDurationMs()) {
                    callbacks.markImpressionTracked();
                    callbacks.onViewableImpression(view);
                    callbacks.onTrackingStopped();
                    return;
                }
                view.postDelayed(this, 100);
            }
        });
    }

    /** Whether the shown part of the view reaches both the least area and the visible percent. */
    public static boolean isVisibleEnough(View view, VisibilityCallbacks callbacks) {
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long total = (long) view.getWidth() * view.getHeight();
        long area = (long) rect.width() * rect.height();
        if (total <= 0 || area < callbacks.getMinimumVisibleArea()) {
            return false;
        }
        Integer custom = callbacks.getCustomThreshold();
        int percent = custom != null ? custom : callbacks.getMinimumVisiblePercent();
        return area * 100 >= (long) percent * total;
    }

    /** Records that the view had its viewable impression. */
    public final void record(View view) {
        if (!recorded.contains(view)) {
            recorded.add(view);
        }
    }
}
