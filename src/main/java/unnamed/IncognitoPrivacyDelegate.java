/*
 * Feed adapter section that adds one privacy note to the incognito start page. onItemsChanged
 * appends its single PrivacyItem, and getViewType picks a layout for it by position.
 * createViewHolder inflates that layout, and the holder fills in its two paragraphs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;

import java.util.ArrayList;

public final class IncognitoPrivacyDelegate extends CompositeAdapter.FeedAdapter {
    public final PrivacyItem item = new PrivacyItem();

    public IncognitoPrivacyDelegate() {
        super(PrivacyItem.class);
    }

    @Override
    public final void onItemsChanged(int i, ArrayList<FeedItem> list) {
        PrivacyItem privacyItem = this.item;
        // The contains check keeps repeated updates from adding the same item twice.
        if (!list.contains(privacyItem)) {
            list.add(privacyItem);
        }
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int i, ViewGroup viewGroup) {
        // Only the two privacy layouts get a holder; any other view type returns null.
        if (i != R.layout.incognito_start_page_privacy_item_single && i != R.layout.incognito_start_page_privacy_item_trailing) {
            return null;
        }
        return new PrivacyItemViewHolder(FeedRecyclerView.inflateView(viewGroup, i, 0));
    }

    @Override
    public final int getViewType(FeedItem feedItem, int i, CompositeAdapter.ItemState itemState) {
        if (feedItem instanceof PrivacyItem) {
            // Position 0 uses the single layout and any later position uses the trailing one;
            // items of other types get 0.
            return i == 0 ? R.layout.incognito_start_page_privacy_item_single : R.layout.incognito_start_page_privacy_item_trailing;
        }
        return 0;
    }

    public static final class PrivacyItem extends FeedItem.BasicItem {
    }

    public static final class PrivacyItemViewHolder extends ItemViewHolder2 {
        public static final int TYPE_INDEX = 0;

        public PrivacyItemViewHolder(View view) {
            super(view);
            Context context = view.getContext();
            TextView textView = (TextView) view.findViewById(R.id.paragraph_1);
            // The first paragraph takes the app title as its format argument; the second paragraph
            // becomes link text with a DispatchCallback.
            textView.setText(context.getString(R.string.private_tab_privacy_note_1, new Object[]{context.getString(R.string.app_name_title)}));
            TextLinkUtils.setLinkText((TextView) view.findViewById(R.id.paragraph_2), context.getString(R.string.private_tab_privacy_note_2), new DispatchCallback(this, 10, context));
        }
    }
}
