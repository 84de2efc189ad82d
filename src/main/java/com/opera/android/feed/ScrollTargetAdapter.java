/*
 * Wraps a FeedStartPage so FeedScrollView can reach its header and page lists.
 */
package com.opera.android.feed;

public final class ScrollTargetAdapter implements FeedScrollView.ScrollTarget
{
	public final FeedStartPage controller;

	public ScrollTargetAdapter(FeedStartPage controller)
	{
		this.controller = controller;
	}
}
