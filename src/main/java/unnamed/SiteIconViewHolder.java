package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.siteicons.URLColorTable;

/**
 * A bookmark row of the bookmark list (title_url_list_item) that shows the site's icon: the title,
 * the URL, and the site's letter avatar. Rows can be selected.
 */
public final class SiteIconViewHolder extends SelectableViewHolder2 {
    public final TextView titleView;
    public final TextView urlView;
    public final ImageView iconView;
    /** The URL of the bookmark shown; null for a row without one. */
    public String url;

    public SiteIconViewHolder(View view, SelectionController handler) {
        super(view, handler);
        titleView = view.findViewById(R.id.item_title);
        urlView = view.findViewById(R.id.item_url);
        iconView = view.findViewById(R.id.item_icon);
    }

    @Override
    public final boolean isSelectionEnabled() {
        return true;
    }

    @Override
    public final void onItemBound(BookmarkViewItem item) {
        titleView.setText(item.getTitle(itemView.getResources()));
        url = item.bookmark instanceof UrlProvider2
                ? (String) ((UrlProvider2) item.bookmark).getUrl().mUrl : null;
        urlView.setText(url);
        iconView.setImageDrawable(url != null ? loadFallbackIcon() : null);
    }

    public final Drawable loadFallbackIcon() {
        // The fallback is a letter avatar built from the item's URL. Its colour is looked up from
        // that same URL.
        int color = URLColorTable.lookupColor(this.url);
        return ArrayUtils.createLetterAvatar(this.itemView.getContext(), this.url, color);
    }
}
