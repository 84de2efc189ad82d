/*
 * A tab bar tab that, once inflated from layout, finds its title and close views by id and exposes
 * them as public fields, with a nested button type that shows no pressed state while unclickable.
 */
package com.opera.android.bar.tablet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.FadingTextView;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.StylingImageButton;

public class TabView extends LayoutDirectionRelativeLayout
{
	public static class Button extends StylingImageButton
	{
		public Button(Context context, AttributeSet attrs)
		{
			super(context, attrs);
		}

		/**
		 * Releasing always passes through, so a button made unclickable while held can still clear
		 * its pressed look.
		 */
		@Override
		public final void setPressed(boolean pressed)
		{
			// A button that is not clickable never shows the pressed state
			if ((!pressed) || isClickable())
			{
				super.setPressed(pressed);
			}
		}
	}

	/**
	 * Both fields stay null until onFinishInflate runs.
	 */
	public FadingTextView tabTitle;
	public View closeButton;

	public TabView(Context context, AttributeSet attrs)
	{
		super(context, attrs, 0);
	}

	@Override
	public final void onFinishInflate()
	{
		super.onFinishInflate();

		// The cast throws if the view with this id is not a FadingTextView.
		tabTitle = (FadingTextView) findViewById(R.id.tab_bar_tab_title);
		closeButton = findViewById(R.id.tab_bar_tab_close);
	}
}
