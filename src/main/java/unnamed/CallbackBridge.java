package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Made with a wallpaper adapter, it makes the holders of its "follow theme" tiles; made with the
 * adapter's listener, it gives a tile's size (the listener's getSize) to the tile's view.
 */
public final class CallbackBridge implements MultiTypeAdapter.ViewHolderFactory<RecyclerView.ViewHolder>, IntProvider {
    public final WallpaperAdapter adapter;
    public final WallpaperAdapter.Listener listener;

    public CallbackBridge(WallpaperAdapter adapter) {
        this.adapter = adapter;
        this.listener = adapter.listener;
    }

    public CallbackBridge(WallpaperAdapter.Listener listener) {
        this.adapter = null;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder create(ViewGroup parent) {
        return new WallpaperAdapter.FollowThemeViewHolder(parent.getContext(), adapter.config, adapter.host, adapter.listener);
    }

    @Override
    public final int getAsInt() {
        return listener.getSize();
    }
}
