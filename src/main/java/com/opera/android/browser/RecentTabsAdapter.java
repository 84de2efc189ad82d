/*
 * Binds the sheet's closed-tab list to RecyclerView rows, each with a letter avatar colored from
 * the URL, the tab title and the normalized URL. The list is the sheet's own ArrayList, not a
 * copy, so removals made elsewhere show up here once the adapter is notified.
 */
package com.opera.android.browser;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.siteicons.URLColorTable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.ChangeDispatcher;
import unnamed.ClickDispatcher2;
import unnamed.UrlUtils;
import unnamed.ViewInflater;

public final class RecentTabsAdapter extends RecyclerView.Adapter
{
	public RecentTabsAdapter(ArrayList recentTabs, ClickDispatcher2 clickListener, ChangeDispatcher sheetListener)
	{
		this.items = recentTabs;
		this.clickListener = clickListener;
		this.listener = sheetListener;
	}

	public final List<RecentlyClosedTabs.ClosedTab> items;

	public final View.OnClickListener clickListener;

	public final RecentlyClosedTabsSheet.SheetListener listener;

	@Override
	public final int getItemCount()
	{
		return this.items.size();
	}

	@Override
	public final int getItemViewType(int i)
	{
		// Every row has one type, the layout id itself, which onCreateViewHolder passes to the
		// inflater.
		return R.layout.title_url_list_item;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
	{
		RecentlyClosedTabViewHolder viewHolder = (RecentlyClosedTabViewHolder) holder;
		RecentlyClosedTabs.ClosedTab item = this.items.get(i);
		// The same normalized string feeds the avatar, its color lookup and the URL text.
		String normalizedUrl = UrlUtils.normalizeUrl(BrowserUtils.getExternalUrlWithFallback(item.url));
		viewHolder.icon.setImageDrawable(ArrayUtils.createLetterAvatar(viewHolder.itemView.getContext(), normalizedUrl, URLColorTable.lookupColor(normalizedUrl)));
		viewHolder.title.setText(item.title);
		viewHolder.url.setText(normalizedUrl);
		// The tag lets swipe handling find the ClosedTab behind a row; canSwipe refuses rows
		// without one.
		viewHolder.itemView.setTag(item);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		return new RecentlyClosedTabViewHolder(ViewInflater.inflate(viewGroup, viewType, viewGroup, false), this.clickListener, this.listener);
	}
}
