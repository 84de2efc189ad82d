/*
 * A one-row bottom bar: its constructor hides the tab strip, and it reports the single
 * appbar_height dimension as both its height and its minimum height. On tablet form factors it
 * anchors to the omni button, 5 dp above it; otherwise it has no anchor. Everything else comes
 * from BottomBarTablet and TabletBarBase.
 */
package com.opera.android.bar;

import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.AnchoringViewGroup;
import com.opera.android.mainmenu.NotificationController;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.DisplayUtil;
import com.opera.android.vpn.VpnController;

import unnamed.SearchEngineManager;
import unnamed.ArrayUtils;
import com.opera.android.bar.OmniBar;
import androidx.lifecycle.LifecycleOwner;
import unnamed.SystemInsets;

public final class CompactBottomBar extends BottomBarTablet {

	/**
	 * Pixel size of appbar_height. It is read after super() returns, so createToolbarHandler,
	 * which runs inside the super constructor, cannot see it.
	 */
	public final int appbarHeight;

	public CompactBottomBar(
			OmniBar.BarFactory barFactory, TabManager tabManager,
			ViewGroup bar, BottomBar bottomBar,
			BrowserActivity.BrowserCallbacks browserCallbacks,
			SystemInsets systemInsets,
			NotificationController notificationController,
			LifecycleOwner lifecycleOwner) {
		super(barFactory, tabManager,
			  bar, bottomBar, browserCallbacks, systemInsets,
			  notificationController, lifecycleOwner);
		appbarHeight = bar.getResources().getDimensionPixelSize(R.dimen.appbar_height);
		// Hides the tab strip set VISIBLE by TabletBarBase, leaving only the single row.
		bar.findViewById(R.id.tab_bar).setVisibility(View.GONE);
	}

	@Override
	public final OmniBarButtonResolver createPresenter(
			OmniBoxRoot root, VpnController vpnController,
			androidx.lifecycle.Lifecycle lifecycle, SearchEngineManager urlFormatter,
			SettingsManager settings, BrowserActivity.ButtonListener browserCallbacks) {
		return new BasicOmniBoxState(root, vpnController, lifecycle, urlFormatter, settings, browserCallbacks);
	}

	@Override
	public final int getHeight() {
		return appbarHeight;
	}

	@Override
	public final int getMinHeight() {
		return appbarHeight;
	}

	@Override
	public final AnchoringViewGroup.Anchor getAnchor() {
		// A null omni button gives no anchor, even on a tablet.
		OmniButtonView view = state.getOmniButton();
		// The anchor is set only on tablets.
		if (view != null && DisplayUtil.isTabletFormFactor()) {
			// The vertical offset is 5 dp converted to pixels and negated, e.g. -10 px at a
			// density of 2.
			return new AnchoringViewGroup.Anchor(
					view, 0, -ArrayUtils.dpToPixels(5f, view.getResources()));
		}
		return null;
	}
}
