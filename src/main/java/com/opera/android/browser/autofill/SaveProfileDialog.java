/*
 * Relays native requests to save an address. The page's listener shows the prompt, and its
 * dismissal is mapped to a result code for native code and a notification level.
 */
package com.opera.android.browser.autofill;

import J.N;

import com.opera.android.autofill.Address;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.ui.UiRequestCoordinator;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppServices;
import unnamed.AutofillSaveProfileListener;
import unnamed.BrowserEventSink;
import unnamed.Level4;

public class SaveProfileDialog
{
	@CalledByNative
	public static void showDialog(ChromiumContent chromiumContent, Address address, long callbackId)
	{
		final BrowserEventSink notifications = AppServices.getNotifications();
		AutofillSaveProfileListener listener = chromiumContent.pageInfo;
		if(listener == null)
		{
			throw new IllegalStateException("Error");
		}
		listener.onSaveProfile(address, new DismissHandler()
		{
			@Override
			public final void onDismissed(UiRequestCoordinator.UiRequest.DismissReason dismissReason)
			{
				Level4 level;
				int result;
				int ordinal;

				// The mapping goes by enum ordinal, so reordering DismissReason changes it.
				// Ordinal 0 sends result 0 with MEDIUM and ordinal 1 sends 3 with HIGH. Every
				// other reason returns without notifying native code or the sink.
				ordinal = dismissReason.ordinal();
				switch(ordinal)
				{
					case 0:
					{
						result = 0;
						level = Level4.MEDIUM;
						break;
					}
					case 1:
					{
						result = 3;
						level = Level4.HIGH;
						break;
					}
					default:
					{
						return;
					}
				}
				N.Mf9jHO_s(callbackId, result, null);
				notifications.onNewTab(level);
			}
		});
	}

	/** Told how the save-address prompt was dismissed. */
	public interface DismissHandler
	{
		void onDismissed(UiRequestCoordinator.UiRequest.DismissReason dismissReason);
	}
}
