package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.feed.FeedStartPage;

/**
 * Hears the wallpaper state; the kind picks the page that follows it.
 */
public final class WallpaperObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public WallpaperObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object wallpaper) {
        switch (kind) {
            case 1:
                // The refresh text is light on a dark wallpaper and dark otherwise.
                ((FeedStartPage) target).updateRefreshColors();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
