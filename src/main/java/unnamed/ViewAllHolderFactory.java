package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Makes the view holders of "view all" tiles; the kind picks the adapter type.
 */
public final class ViewAllHolderFactory implements MultiTypeAdapter.ViewHolderFactory<RecyclerView.ViewHolder> {
    public final Object target;
    public final int kind;

    public ViewAllHolderFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final RecyclerView.ViewHolder create(ViewGroup parent) {
        switch (kind) {
            case 26: {
                WallpaperAdapter adapter = (WallpaperAdapter) target;
                return new WallpaperAdapter.ViewAllViewHolder(parent.getContext(), adapter.config, adapter.listener);
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
