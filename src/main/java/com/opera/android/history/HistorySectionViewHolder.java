/*
 * Section header row that shows a date header item's label. It never takes part in selection, and
 * bind casts its item to HistoryDateHeaderItem, so it needs date header items only.
 */
package com.opera.android.history;

import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;

import unnamed.SelectionController;

public final class HistorySectionViewHolder extends HistoryBaseViewHolder {
    public final TextView sectionTitle;

    public HistorySectionViewHolder(View itemView, SelectionController tracker) {
        super(itemView, tracker);
        this.sectionTitle = itemView.findViewById(R.id.list_section_title);
    }

    @Override
    public final boolean supportsSelection() {
        return false;
    }

    @Override
    public final void bind(HistoryAdapter.HistoryListItem item) {
        super.bind(item);
        HistoryAdapter.HistoryDateHeaderItem dateItem = (HistoryAdapter.HistoryDateHeaderItem) item;
        sectionTitle.setText(dateItem.label);
    }
}
