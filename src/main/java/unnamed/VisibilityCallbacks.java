package unnamed;

import android.view.View;

/**
 * What a VisibilityTracker asks and tells about one followed view: how much of it must be on
 * screen and for how long to count as a viewable impression, whether that impression is already
 * counted, and the moments visibility starts, is lost, and the impression happens.
 */
public interface VisibilityCallbacks {
    void markImpressionTracked();

    void onVisibilityStarted();

    void onVisibilityLost();

    /** A visible percent to use instead of getMinimumVisiblePercent(), or null for none. */
    Integer getCustomThreshold();

    /** The least visible area in pixels; 0 for none. */
    int getMinimumVisibleArea();

    void onTrackingStopped();

    boolean isImpressionTracked();

    int getMinimumVisibleDurationMs();

    int getMinimumVisiblePercent();

    void onViewableImpression(View view);
}
