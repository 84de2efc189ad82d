/*
 * Mirrors a boolean LiveData into the mobile-campaigns push channel. From onCreate until onDestroy
 * it observes the flag with no lifecycle owner, and each new value turns the channel on or off.
 */
package com.opera.android.firebase;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.opera.android.OperaApplication;
import com.opera.android.ui.UiBridge;

import unnamed.Consumer3;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PrivacyPresenter;

public class MobileCampaignsFcmRefreshController extends UiBridge implements Consumer3
{
	public final Context appContext;
	public final LiveData<Boolean> refreshFlag;


	public MobileCampaignsFcmRefreshController(Context activityContext, PrivacyPresenter refreshFlag)
	{
		appContext = activityContext.getApplicationContext();
		this.refreshFlag = refreshFlag;
	}

	@Override
	public final void onDestroy(LifecycleOwner owner)
	{
		owner.getLifecycle().removeObserver(this);
		refreshFlag.removeObserver(this);
	}

	@Override
	public final void onCreate(LifecycleOwner owner)
	{
		// observeForever ignores lifecycle state, so onDestroy must remove this observer itself.
		refreshFlag.observeForever(this);
	}

	@Override
	public final void onChanged(Object value)
	{
		Boolean pushEnabled = (Boolean) value;
		// A null value counts as disabled, because only Boolean.TRUE passes the equals check.
		OperaApplication.fromContext(appContext).getFirebaseTracker().setEnabled(PushManager.ChannelKind.MOBILE_CAMPAIGNS, Boolean.TRUE.equals(pushEnabled));
	}
}
