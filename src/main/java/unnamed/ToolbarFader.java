package unnamed;

import android.view.View;

import com.opera.android.feed.FeedContainerView;

/**
 * Fades the news toolbar of the start page in while visible is set (the feed is scrolled to its
 * bottom) and out otherwise. While suppressCount is above 0 (the scroll offset jumps) nothing
 * changes.
 */
public final class ToolbarFader {
    public final FeedContainerView container;
    public final View toolbar;
    public boolean visible;
    public int suppressCount;

    public ToolbarFader(FeedContainerView container, View toolbar) {
        this.container = container;
        this.toolbar = toolbar;
        toolbar.setAlpha(0f);
    }

    /** Fades to the current visibility in durationMillis; 0 applies it at once. */
    public final void update(int durationMillis) {
        if (suppressCount > 0) {
            return;
        }
        float alpha = visible ? 1f : 0f;
        toolbar.animate().cancel();
        if (durationMillis <= 0) {
            toolbar.setAlpha(alpha);
        } else {
            toolbar.animate().alpha(alpha).setDuration(durationMillis);
        }
    }
}
