package unnamed;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * The side of a square wallpaper gallery cell (add and follow-theme cells): the size the gallery's
 * listener gives its previews. The kind tells the two cells apart; both take the same size.
 */
public final class ListenerViewCallback implements IntProvider {
    public final WallpaperAdapter.Listener listener;
    public final int kind;

    public ListenerViewCallback(WallpaperAdapter.Listener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final int getAsInt() {
        return listener.getSize();
    }
}
