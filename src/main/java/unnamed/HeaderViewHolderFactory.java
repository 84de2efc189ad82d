package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.LineHeaderTextView;
import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Kind 16: makes the holders of the wallpaper list's section headers - a line header (its text
 * followed by a line), as wide as the list, held through StatusButtonBinding's header kind.
 * HeaderItemBinder kind 23 sets its text.
 */
public final class HeaderViewHolderFactory implements MultiTypeAdapter.ViewHolderFactory<RecyclerView.ViewHolder> {
    public final int kind;

    public HeaderViewHolderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final RecyclerView.ViewHolder create(ViewGroup parent) {
        if (kind != 16) {
            throw new IllegalStateException("kind " + kind);
        }
        LineHeaderTextView header = new LineHeaderTextView(parent.getContext(), null);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WallpaperAdapter.HeaderViewHolder(new StatusButtonBinding(header, kind));
    }
}
