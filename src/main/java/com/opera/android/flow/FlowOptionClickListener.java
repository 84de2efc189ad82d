package com.opera.android.flow;

import android.view.View;
import android.widget.TextView;

import unnamed.TextLinkUtils;

public final class FlowOptionClickListener extends TextLinkUtils.PressableSpan
{
	public final FlowAdapter.FlowOptionsOwner owner;
	public final String option;
	
	public FlowOptionClickListener(
		FlowAdapter.FlowOptionsOwner owner,
		TextView widget,
		String option
	)
	{
		super(widget);
		this.owner = owner;
		this.option = option;
	}
	
	/**
	 * A click passes the stored option string to the holder's link callback; the widget only goes
	 * to the base handler.
	 */
	@Override
	public final void onClick(View view)
	{
		this.owner.getOuter().onLinkClick.onResult(this.option);
	}
}
