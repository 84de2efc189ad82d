/*
 * Lets each recently closed tab row be swiped away. A swipe removes the row's tab from the stored
 * closed-tab model and saves it, then removes the row from the sheet's list and adapter, and
 * closes the sheet once the list is empty.
 */
package com.opera.android.browser;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.ui.UiRequestCoordinator;

import java.util.ArrayList;

import unnamed.SwipeHelper;

public final class ItemSwipeCallback implements SwipeHelper.Callbacks
{
	public final RecentlyClosedTabsSheet sheet;

	public ItemSwipeCallback(RecentlyClosedTabsSheet recentlyClosedTabsSheet)
	{
		this.sheet = recentlyClosedTabsSheet;
	}

	@Override
	public final void getSwipeActions(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction[] swipeActions)
	{
		// Both array entries get the sheet's one delete action, so every swipe offered is a
		// delete.
		swipeActions[0] = swipeActions[1] = this.sheet.deleteAction;
	}

	@Override
	public final void onSwiped(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction swipeAction)
	{
		RecentlyClosedTabs.ClosedTab tag = (RecentlyClosedTabs.ClosedTab) viewHolder.itemView.getTag();
		RecentlyClosedTabsSheet recentlyClosedTabsSheet = this.sheet;
		RecentlyClosedTabs tabs = recentlyClosedTabsSheet.closedTabs;
		tabs.storage.ensureLoaded();
		if(tabs.recentlyClosed.remove(tag))
		{
			int i;
			// A tab id of Integer.MIN_VALUE skips removeAt and saveState.
			if((i = tag.tabId) != Integer.MIN_VALUE)
			{
				tabs.removeAt(i);
				tabs.saveState();
			}
		}
		ArrayList recentTabs = recentlyClosedTabsSheet.recentTabs;
		recentTabs.remove(tag);
		// recentTabs is the adapter's own list, so the row is already gone when the adapter is
		// told.
		recentlyClosedTabsSheet.adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
		if(recentTabs.isEmpty())
		{
			recentlyClosedTabsSheet.dismiss(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
		}
	}

	@Override
	public final boolean canSwipe(RecyclerView.ViewHolder viewHolder)
	{
		return viewHolder.itemView.getTag() instanceof RecentlyClosedTabs.ClosedTab;
	}
}
