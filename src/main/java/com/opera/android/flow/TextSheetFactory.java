/*
 * Builds the long-press sheet for a text message: createSheet casts the stored item to
 * FlowTextMessage and wraps it in a CopyTextMenu, so only text messages may be passed in.
 */
package com.opera.android.flow;

import androidx.annotation.NonNull;

import com.opera.android.browser.Tab;

import unnamed.CopyTextMenu;
import unnamed.FeedItem;
import unnamed.FlowTextMessage;
import unnamed.SheetHost;
import unnamed.SheetPresenter;

public final class TextSheetFactory extends SheetPresenter.SheetFactory {
	public final FeedItem item;

	public TextSheetFactory(FeedItem item) {
		this.item = item;
	}

	@Override
	public final SheetPresenter createSheet(@NonNull SheetHost sheetHost,
											@NonNull Tab tab) {
		return new CopyTextMenu(sheetHost, (FlowTextMessage) item);
	}
}
