package com.opera.android.feed;

import java.util.Collections;

import unnamed.FeedPageListener2;

/** Presenter that gives every added page an empty item list. */
public final class EmptyPresenter implements FeedPageListener2
{
	@Override public final void onPageAdded(FeedPage.Page page)
	{
		page.setItems(Collections.emptyList());
	}
	@Override
	public final void onPageRemoved(FeedPage.Page page) {}
}
