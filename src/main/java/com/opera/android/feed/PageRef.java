/*
 * Holds a FeedPage as a page listener and declares no methods of its own.
 */
package com.opera.android.feed;

public final class PageRef implements FeedPage.Page.Listener
{
	public final FeedPage page;

	public PageRef(FeedPage page)
	{
		this.page = page;
	}
}
