package unnamed;

import android.view.View;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Click on a wallpaper list's "add" row (WallpaperAdapter.BaseViewHolder, kind 1): the clicked view goes to the
 * listener's add action, onViewAttached (pick an image / open the add sheet).
 */
public final class ListenerClickAdapter implements View.OnClickListener {
    public final WallpaperAdapter.Listener listener;
    public final int kind;

    public ListenerClickAdapter(WallpaperAdapter.Listener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        listener.onViewAttached(view);
    }
}
