/*
 * Builds the omnibar's bottom sheet. Each createSheet makes a SheetPresenter whose view inflates
 * omnibar_bottom_sheet and passes its content ViewStub, with this factory, to the StubInflater
 * host to fill. The sheet is hosted in a dialog with a theme-override context. dismiss cancels
 * whichever sheet was created last.
 */
package com.opera.android.bar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.browser.operb.R;
import com.opera.android.browser.Tab;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.ui.UiRequests;

import unnamed.DialogSheetHost;
import unnamed.SheetDismissObserver;
import unnamed.SheetHost;
import unnamed.SheetPresenter;
import com.opera.android.ui.UiRequestCoordinator;

public final class OmnibarBottomSheet extends SheetPresenter.SheetFactory
		implements OmniBar.Dismissable {

	public final OmniBar.StubInflater host;
	/**
	 * Replaced on every createSheet call, so dismiss acts only on the newest sheet; it is null
	 * before the first call.
	 */
	public SheetPresenter sheet;

	public OmnibarBottomSheet(OmniBar.StubInflater stubInflater) {
		host = stubInflater;
	}
	
    @Override
    public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
    	sheet = new SheetPresenter(sheetHost) {
			@Override
			public final View createView(Context ctx) {
				// Inflated with no parent, so the sheet host decides the layout parameters.
				final View view = LayoutInflater.from(ctx).inflate(R.layout.omnibar_bottom_sheet, null);
				var root = (ViewStub) view.findViewById(com.vellatec.R.id.content);
				OmnibarBottomSheet sheetFactory = OmnibarBottomSheet.this;
				// Passing the factory lets whatever fills the stub close the sheet through
				// dismiss().
				sheetFactory.host.onInflate(root, sheetFactory);
				return view;
			}
    	};
    	sheet.listeners.addListener(new SheetDismissObserver(this));
    	return sheet;
    }

    @Override
    public final SheetHost createSheetHost(Context context) {
        return new ThemedSheetHost(context);
    }

	@Override
	public final void dismiss() {
		if (sheet != null) {
			// Dismissal is reported as CANCELLED.
			sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
		}
	}
	
	public static final class ThemedSheetHost extends DialogSheetHost {

		public ThemedSheetHost(Context context) {
			// The dialog gets its context through ViewThemeModifier.ThemeOverrideContext rather
			// than the plain context.
			super(new ViewThemeModifier.ThemeOverrideContext(context));
		}
	}
}
