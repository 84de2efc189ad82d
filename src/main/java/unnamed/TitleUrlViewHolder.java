package unnamed;

import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;

/**
 * A bookmark or folder row of the bookmark list (title_url_list_item): the title, and the URL of a
 * bookmark (a folder has none). Rows can be selected.
 */
public final class TitleUrlViewHolder extends SelectableViewHolder2 {
    public final TextView titleView;
    public final TextView urlView;

    public TitleUrlViewHolder(View itemView, SelectionController controller) {
        super(itemView, controller);
        titleView = itemView.findViewById(R.id.item_title);
        urlView = itemView.findViewById(R.id.item_url);
    }

    @Override
    public final boolean isSelectionEnabled() {
        return true;
    }

    @Override
    public final void onItemBound(BookmarkViewItem item) {
        titleView.setText(item.getTitle(itemView.getResources()));
        if (item.bookmark instanceof UrlProvider2) {
            urlView.setText((String) ((UrlProvider2) item.bookmark).getUrl().mUrl);
            urlView.setVisibility(View.VISIBLE);
        } else {
            urlView.setVisibility(View.GONE);
        }
    }
}
