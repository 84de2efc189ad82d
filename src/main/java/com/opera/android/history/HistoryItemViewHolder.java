/*
 * Row for a single visit. bind fills in the visit time, a title, and a display URL without its
 * scheme. When the title is empty, the host of the URL stands in for it. A click outside selection
 * mode opens the visit's URL in a new task. Inside selection mode, a click toggles the visit's id
 * in the selection, and a long press toggles it in either mode. The menu button opens the
 * adapter's context menu for this entry.
 */
package com.opera.android.history;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;

import java.util.Date;

import unnamed.ClickListeners;
import unnamed.DeepLinkRouter;
import unnamed.HistoryItemHolder;
import unnamed.NewsFeedUtils;
import unnamed.SelectionController;
import unnamed.StringUtils;
import unnamed.UrlUtils;

public final class HistoryItemViewHolder extends HistoryItemHolder {
    public static final int DEFAULT_STATE = 0;
    public final TextView timestampView;
    public final TextView titleView;
    public final TextView urlView;

    public HistoryItemViewHolder(
            View itemView, SelectionController selectionTracker, HistoryItemHost itemAdapter) {
        super(itemView, selectionTracker, itemAdapter);
        this.timestampView = itemView.findViewById(R.id.history_item_timestamp);
        this.titleView = itemView.findViewById(R.id.history_item_title);
        this.urlView = itemView.findViewById(R.id.history_item_url);

        itemView.findViewById(R.id.history_item_menu).setOnClickListener(
                ClickListeners.wrap(v -> ((HistoryAdapter) this.host)
                        .showContextMenu(v, (HistoryAdapter.HistoryEntryItem) item)));
        itemView.findViewById(R.id.history_side_container).setOnClickListener(
                ClickListeners.wrap(v -> HistoryItemViewHolder.this.onPrimaryAction()));
    }

    @Override
    public final void updateSelectionEnabled(boolean isSelectionOn) {
        // The menu button is made INVISIBLE rather than GONE, so the row keeps its layout.
        this.itemView.findViewById(R.id.history_item_menu)
                .setVisibility(isSelectionOn ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void J_setChecked(boolean selected, boolean animate) {
        super.J_setChecked(selected, animate);

        // A checked row shows the icon in place of the timestamp. The timestamp is hidden but
        // keeps its space.
        this.iconView.setVisibility(selected ? View.VISIBLE : View.GONE);

        this.timestampView.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final void bind(HistoryAdapter.HistoryListItem item) {
        super.bind(item);
        HistoryAdapter.HistoryEntryItem entryItem = (HistoryAdapter.HistoryEntryItem) item;
        String dateText = ((HistoryAdapter) host).timeFormat.format(new Date(entryItem.visitTime));
        this.timestampView.setText(dateText);

        // The shown URL is built from the entry's editableUrl, while clicks and deletes use
        // entry.url.
        String displayUrl = UrlUtils.getDisplayUrl((String) entryItem.editableUrl.get());

        String title = entryItem.title;
        if (TextUtils.isEmpty(title)) {
            title = StringUtils.extractHost(displayUrl);
        }
        this.titleView.setText(title);

        String displayUrlWithoutScheme = StringUtils.stripScheme(displayUrl);
        // Long URLs are cut to 1024 characters without splitting surrogate pairs.
        if (displayUrlWithoutScheme.length() > 1024) {
            // For example, with a 1500-character URL whose character at index 1023 is a high
            // surrogate, the end index becomes 1023, so 1023 characters are kept and then "…" is
            // added. A low surrogate at the very start is also dropped.
            displayUrlWithoutScheme = displayUrlWithoutScheme.substring(
                    Character.isLowSurrogate(displayUrlWithoutScheme.charAt(0)) ? 1 : 0,
                    Character.isHighSurrogate(displayUrlWithoutScheme.charAt(1023)) ? 1023 : 1024)
                    + "\u2026";
        }
        this.urlView.setText(displayUrlWithoutScheme);
    }

    @Override
    public final void onPrimaryAction() {
        HistoryAdapter.HistoryEntryItem entry = (HistoryAdapter.HistoryEntryItem) item;
        if (entry == null) return;
        if (controller.inSelectionMode) {
            controller.selection.toggle(entry.id);
        } else {
            // Outside selection mode, this builds a navigation request for entry.url with
            // DeepLinkRouter.History and true, and posts it as a new task.
            NewsFeedUtils.postNewTask(com.opera.android.browser.BrowserNavigator.createRequest(
                    entry.url, DeepLinkRouter.History, true));
        }
    }

    @Override
    public final void onSecondaryAction() {
        HistoryAdapter.HistoryEntryItem entry = (HistoryAdapter.HistoryEntryItem) item;
        if (entry != null) controller.selection.toggle(entry.id);
    }
}
