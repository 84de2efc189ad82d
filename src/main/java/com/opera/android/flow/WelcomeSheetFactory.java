/*
 * Builds the long-press sheet for the welcome message: createSheet casts the stored item to
 * FlowWelcomeMessage and shows it in a FlowFirstMessageView, so only welcome messages may be
 * passed in.
 */
package com.opera.android.flow;

import androidx.annotation.NonNull;

import com.opera.android.browser.Tab;

import unnamed.FeedItem;
import unnamed.FlowFirstMessageView;
import unnamed.FlowWelcomeMessage;
import unnamed.SheetHost;
import unnamed.SheetPresenter;

public final class WelcomeSheetFactory extends SheetPresenter.SheetFactory {
	public final FeedItem item;

	public WelcomeSheetFactory(FeedItem item) {
		this.item = item;
	}

	@Override
	public final SheetPresenter createSheet(@NonNull SheetHost sheetHost,
											@NonNull Tab tab) {
		return new FlowFirstMessageView(sheetHost, (FlowWelcomeMessage) item);
	}
}
