package com.opera.android.feed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ItemViewHolder2;
import unnamed.OrientationMonitor;
import unnamed.ViewTypeRegistry;

public final class PageAdapter extends FeedGridAdapter
{
	public final FeedPage page;
	/** Values the page's holders keep between binds; FeedStartPage clears it when the page is prefetched. */
	public final java.util.HashMap<Object, Object> cache = new java.util.HashMap<>();

	public PageAdapter(FeedPage page, OrientationMonitor monitor)
	{
		super(monitor);
		this.page = page;
	}
	@Override
	public final ItemViewHolder2 createHolderForLayout(int viewType, ViewGroup parent)
	{
		ItemViewHolder2 holder = super.createHolderForLayout(viewType, parent);
		ViewTypeRegistry.Table viewTypes = page.viewTypes;
		int type = holder.getSpacingType();
		// Maps the layout viewType to the holder's spacing type in the page's table; a repeated viewType
		// overwrites the entry.
		viewTypes.map.put(viewType, type);
		return holder;
	}
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
												 int viewType)
	{
		// All holders pass through createHolderForLayout so the mapping is always recorded.
		return createHolderForLayout(viewType, parent);
	}
}
