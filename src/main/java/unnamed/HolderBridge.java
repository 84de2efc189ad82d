package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Made with a wallpaper adapter, it makes the holders of its theme-choice tiles (the big "add"
 * tile); made with the adapter's listener, it gives a tile's size (the listener's getSize) to the
 * tile's view. The same pair of roles as CallbackBridge and ViewCallbackBridge.
 */
public final class HolderBridge implements MultiTypeAdapter.ViewHolderFactory<RecyclerView.ViewHolder>, IntProvider {
    public final WallpaperAdapter adapter;
    public final WallpaperAdapter.Listener listener;

    public HolderBridge(WallpaperAdapter adapter) {
        this.adapter = adapter;
        this.listener = adapter.listener;
    }

    public HolderBridge(WallpaperAdapter.Listener listener) {
        this.adapter = null;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder create(ViewGroup parent) {
        return new WallpaperAdapter.AddBigViewHolder(parent.getContext(), adapter.config, adapter.listener);
    }

    @Override
    public final int getAsInt() {
        return listener.getSize();
    }
}
