package unnamed;

import android.view.View;
import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * The click of a wallpaper list's "view all" tile: the list's listener takes it (the picker sheet
 * closes and opens the wallpaper settings). The kind is kept from the call site.
 */
public final class ViewAllClickListener implements View.OnClickListener {
    public final WallpaperAdapter.Listener listener;
    public final int kind;

    public ViewAllClickListener(WallpaperAdapter.Listener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        listener.onViewDetached(view);
    }
}
