/*
 * Carries the holder that a score card binds into, together with the showHeader flag, from
 * ScoreCardRow.bind to FeedCard.bind.
 */
package com.opera.android.feed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScoreCardContext {
	public final RecyclerView.ViewHolder viewHolder;
	public final boolean showHeader;

	public ScoreCardContext(FeedItemViewHolder viewHolder, boolean showHeader) {
		this.viewHolder = viewHolder;
		this.showHeader = showHeader;
	}
}
