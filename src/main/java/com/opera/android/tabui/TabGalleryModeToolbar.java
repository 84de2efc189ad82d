/*
 * Top toolbar that switches the gallery between normal and private tabs. The controller sets
 * manager and host after inflation. updateTheme treats progress above 0.5 as private, interpolates
 * the underline and text colors by progress, and swaps the button backgrounds only when that flag
 * flips. A click does nothing while transitions are busy, or when it targets the mode the current
 * tab is already in.
 */
package com.opera.android.tabui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.Tab;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingTextView;

import unnamed.ActionClickListener3;
import unnamed.CommonUtils;
import unnamed.DeepLinkRouter;
import unnamed.DrawableUtils2;
import unnamed.TabListHolder;
import unnamed.ThemeAttributes2;
import unnamed.ViewActionHandler;
import unnamed.ViewUtils;

public class TabGalleryModeToolbar extends LayoutDirectionFrameLayout implements View.OnClickListener, TabGallery.Observer
{
	public static final int DEFAULT_STATE = 0;

	public float progress;

	public TabGalleryButtonContainer buttonContainer;
	public StylingTextView normalButton;
	public StylingTextView privateButton;
	public boolean isPrivate;

	public TabGallery manager;
	public TabGalleryController.TabGalleryHost host;

	public TabGalleryModeToolbar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * With theme true, the background becomes the dark drawable in private mode and the platform
	 * selectable background otherwise. The text color is skipped until manager is set, because the
	 * colors come from it.
	 */
	public final void updateNormalButton(boolean theme)
	{
		if (theme)
		{
			normalButton.setBackground(isPrivate
				? DrawableUtils2.getDrawable(getContext(), R.drawable.button_background_dark)
				: ThemeAttributes2.resolveDrawable(getContext(), android.R.attr.selectableItemBackground));
		}

		if (manager == null)
			return;

		normalButton.setTextColor(CommonUtils.interpolateColor(
			progress,manager.colors.normalTextFrom,
			manager.colors.normalTextTo));
	}

	/**
	 * Works like updateNormalButton, but uses the private text color pair.
	 */
	public final void updatePrivateButton(boolean theme)
	{
		if (theme)
		{
			privateButton.setBackground(isPrivate
				? DrawableUtils2.getDrawable(getContext(), R.drawable.button_background_dark)
				: ThemeAttributes2.resolveDrawable(getContext(), android.R.attr.selectableItemBackground));
		}

		if (manager == null)
			return;

		privateButton.setTextColor(CommonUtils.interpolateColor(
			progress,manager.colors.privateTextFrom,
			manager.colors.privateTextTo));
	}

	public final void updateTheme()
	{
		// For example, progress 0.6 counts as private. Crossing 0.5 in either direction flips
		// isPrivate, and only then are the backgrounds replaced.
		boolean theme = (progress > 0.5f);

		//Should change background drawables?
		boolean shouldChange = theme != isPrivate;
		isPrivate = theme;

		//Underline.
		buttonContainer.underlinePaint.setColor(CommonUtils.interpolateColor(progress,
			manager.colors.buttonFrom, manager.colors.buttonTo));
		buttonContainer.invalidate();

		//Text buttons.
		updateNormalButton(shouldChange);
		updatePrivateButton(shouldChange);
	}

	@Override
	public final void onClick(View v)
	{
		if (manager.transitions.isBusy())
			return;

		TabListHolder tabs = manager.tabList;
		Tab currentTab = manager.getCurrentTab();
		boolean isPrivateTab = currentTab.isPrivate();

		// When the current tab is private and the current index is 0, a new normal tab is opened
		// first. showTab then gets the index re-read after that, minus 1.
		if (v.getId() == R.id.tab_gallery_mode_normal && isPrivateTab)
		{
			manager.privateMode = false;

			if (tabs.getCurrentIndex() == 0)
				((BrowserActivity) host).openNewTab(false, tabs.getActiveTab(), false, DeepLinkRouter.TabUI);

			manager.showTab(tabs.getCurrentIndex() - 1);
		}
		else if (v.getId() == R.id.tab_gallery_mode_private && !isPrivateTab)
		{
			// Switching to private shows the tab at the current index itself, with no offset.
			manager.privateMode = true;
			manager.showTab(tabs.getCurrentIndex());
		}
	}

	@Override
	public final void onFinishInflate()
	{
		super.onFinishInflate();

		buttonContainer = (TabGalleryButtonContainer)
			findViewById(R.id.tab_gallery_button_container);

		normalButton = (StylingTextView)findViewById(R.id.tab_gallery_mode_normal);
		normalButton.setOnClickListener(this);

		privateButton = (StylingTextView)findViewById(R.id.tab_gallery_mode_private);
		privateButton.setOnClickListener(this);

		// After both buttons are found and wired to this click listener, each one gets its own
		// theme callback.
		ViewUtils.applyThemeAndNotify(normalButton, new ActionClickListener3(this, 6));

		ViewUtils.applyThemeAndNotify(privateButton, new ViewActionHandler(this, 9));
	}
}
