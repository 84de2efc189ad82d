/*
 * Enables or disables the Opera-server push channel from a boolean preference. onCreate registers
 * a settings listener and applies the value once; later settings changes re-apply it, and
 * onDestroy unregisters the listener.
 */
package com.opera.android.firebase;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.ui.UiBridge;

import androidx.lifecycle.LifecycleOwner;
import unnamed.SettingsListener;

public class OperaFcmRefreshController extends UiBridge
{
	public final Context appContext;
	public final SettingsListener settingsListener;

	public OperaFcmRefreshController(Context activityContext)
	{
		appContext = activityContext.getApplicationContext();
		// A settings change re-applies the channel's state from the preference.
		settingsListener = key -> refreshOperaServer();
	}

	@Override
	public final void onDestroy(LifecycleOwner owner)
	{
		owner.getLifecycle().removeObserver(this);

		Context context = appContext;

		OperaApplication.fromContext(context).getSettingsManager().removeListener(settingsListener);
	}

	@Override
	public final void onCreate(LifecycleOwner owner)
	{
		Context context = appContext;
		OperaApplication.fromContext(context).getSettingsManager().addListener(settingsListener);

		// This call sets the channel as soon as the controller is created instead of waiting for a
		// settings event.
		refreshOperaServer();
	}

	public final void refreshOperaServer()
	{
		Context context = appContext;

		// Because the listener ignores its key argument, a change to any setting leads here and
		// re-reads this preference.
		OperaApplication.fromContext(context).getFirebaseTracker().setEnabled(PushManager.ChannelKind.OPERA_SERVER, OperaApplication.fromContext(context).getSettingsManager().getBooleanPref(""));
	}
}
