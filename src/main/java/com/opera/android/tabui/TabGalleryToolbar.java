/*
 * Bottom toolbar whose buttons send clicks to the gallery, the host activity and the container's
 * menu. The controller fills manager, host and container after inflation, and both onClick and
 * updateColors use them, so that wiring has to come first. updateColors tints every button from
 * color pairs in manager.colors, using the toolbar's progress as the interpolation fraction.
 */
package com.opera.android.tabui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import com.browser.operb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.browser.BrowserTab;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.TabCountButton;
import com.opera.android.sync.SyncedTabsFragment;
import com.opera.android.utilities.MainThread;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.DelayedAction;
import unnamed.DeepLinkRouter;
import unnamed.TabGalleryColors;

/**
 * Bottom toolbar of the tab gallery.
 * 
 * It contains the add tab button, the tab count button, the synced tabs button and the menu button,
 * and tints them according to the current gallery progress.
 */
public class TabGalleryToolbar extends LayoutDirectionFrameLayout implements View.OnClickListener
{
	public TabCountButton tabCountButton;
	public FloatingActionButton addTabButton;
	public StylingImageButton syncButton;
	public StylingImageButton menuButton;

	public float progress;

	public TabGallery manager;
	public TabGalleryController.TabGalleryHost host;
	public TabGalleryContainer container;

	public TabGalleryToolbar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Every color uses the same progress value. The add button's background uses the
	 * buttonFrom/buttonTo pair, the same pair the mode toolbar uses for its underline. The three
	 * icon buttons share one icon color.
	 */
	public final void updateColors()
	{
		TabGalleryColors colors = manager.colors;

		int bg = CommonUtils.interpolateColor(progress,
			colors.buttonFrom, colors.buttonTo);
		addTabButton.setBackgroundTintList(ColorStateList.valueOf(bg));

		int fabIcon = CommonUtils.interpolateColor(progress, colors.fabIconFrom, colors.fabIconTo);
		addTabButton.setImageTintList(ColorStateList.valueOf(fabIcon));

		int icon = CommonUtils.interpolateColor(progress, colors.iconFrom, colors.iconTo);
		int count = CommonUtils.interpolateColor(progress, colors.countFrom, colors.countTo);

		tabCountButton.setTint(ColorStateList.valueOf(icon));
		// The count color is stored as a field, so it takes effect only once updateTextColor runs
		// and the view is redrawn.
		tabCountButton.textColors = ColorStateList.valueOf(count);
		tabCountButton.updateTextColor();
		tabCountButton.invalidate();

		syncButton.setTint(ColorStateList.valueOf(icon));
		menuButton.setTint(ColorStateList.valueOf(icon));
	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		// Opens a new tab with the current tab's privacy and the current tab passed along, then
		// hands it to showNewTab. This is skipped while the transitions report an add in progress.
		// The host must be a BrowserActivity.
		if (id == R.id.tab_menu_add_tab && !manager.transitions.isAddBusy())
		{
			BrowserTab newTab = ((BrowserActivity) host).openNewTab(
				manager.getCurrentTab().isPrivate(),
				manager.getCurrentTab(), false, DeepLinkRouter.TabUI);

			manager.showNewTab(250, 250, newTab, true);
		}
		else if (id == R.id.tab_menu_tab_count_button)
			manager.switchTab(manager.getCurrentTab(), true);
		else if (id == R.id.tab_menu_synched && !manager.transitions.isBusy())
		{
			Context ctx = getContext();

			// Opens the synced tabs fragment with an empty option list under the tag
			// synced-fragment. A delayed action is then posted on the main thread 220 ms later.
			SyncedTabsFragment syncedTest = new SyncedTabsFragment();
			FragmentRequest.Option[] options = new FragmentRequest.Option[0];
			FragmentRequest.FragmentTarget source = new FragmentRequest.FragmentTarget(
				syncedTest, syncedTest.getClass());

			new FragmentRequest(source, null, 1, -1, "synced-fragment", false,
				Arrays.asList(options), false).showOn(ctx);

			MainThread.postDelayed(new DelayedAction(this, 7), 220);
		}
		else if (id == R.id.tab_menu_menu_button && !manager.transitions.isBusy())
			container.menuCallback.show(container.anchorView);
	}

	@Override
	public final void onFinishInflate()
	{
		super.onFinishInflate();

		tabCountButton = (TabCountButton) findViewById(R.id.tab_menu_tab_count_button);
		tabCountButton.setOnClickListener(this);

		addTabButton = (FloatingActionButton) findViewById(R.id.tab_menu_add_tab);
		addTabButton.setOnClickListener(this);

		menuButton = (StylingImageButton) findViewById(R.id.tab_menu_menu_button);
		menuButton.setOnClickListener(this);

		syncButton = (StylingImageButton) findViewById(R.id.tab_menu_synched);
		syncButton.setOnClickListener(this);
	}
}
