/*
 * Before a fragment attaches, flags its AnalyticsScreenProvider record as inNavigationPanel, but
 * only when its class implements AnalyticsScreenProvider and is not a dialog fragment class.
 */
package com.opera.android.navigationpanel;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.opera.android.BaseBrowserFragment;

import unnamed.AnalyticsScreenProvider;

public final class PanelFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
	public final NavigationPanelState state;

	public PanelFragmentCallbacks(NavigationPanelState state) {
		this.state = state;
	}

	@Override
	public final void onFragmentPreAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
		super.onFragmentPreAttached(fragmentManager, fragment, context);
		Class fragmentClass = fragment.getClass();
		// The dialog check runs before the type check and again on the next line, so dialog
		// fragments are never flagged even if they implement the interface.
		if (BaseBrowserFragment.DialogFragmentMixin.isDialogFragment(fragmentClass) ? false : AnalyticsScreenProvider.class.isAssignableFrom(fragmentClass)) {
			(BaseBrowserFragment.DialogFragmentMixin.isDialogFragment(fragment.getClass()) ? null : AnalyticsScreenProvider.of(fragment)).inNavigationPanel = true;
		}

	}
}
