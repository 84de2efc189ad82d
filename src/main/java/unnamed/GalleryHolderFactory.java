package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Kind 4: makes the holders of the wallpaper list's theme (gallery) tiles - the wallpaper tile
 * holder, which shows an animated wallpaper's two previews side by side.
 */
public final class GalleryHolderFactory implements MultiTypeAdapter.ViewHolderFactory<RecyclerView.ViewHolder> {
    public final Object target;
    public final int kind;

    public GalleryHolderFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final RecyclerView.ViewHolder create(ViewGroup parent) {
        if (kind != 4) {
            throw new IllegalStateException("kind " + kind);
        }
        WallpaperAdapter adapter = (WallpaperAdapter) target;
        return new WallpaperAdapter.ThemeViewHolder(parent.getContext(), adapter.config, adapter.host, adapter.listener);
    }
}
