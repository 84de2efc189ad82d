/*
 * Keeps the news-server push channel and a server-config subscription in line with system
 * notification permission, the news setting and the feed mode. From onCreate it listens to the
 * notification settings cache. When that cache becomes ready it replaces its settings observer,
 * and on every load-state change it recomputes the state. The channel is enabled only when
 * notifications are allowed and isNewsFeedActive holds, while the config subscription depends only
 * on isNewsFeedActive. onDestroy removes every listener and stops the subscription.
 */
package com.opera.android.firebase;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiBridge;

import java.net.URL;

import unnamed.AppFeatures;
import unnamed.AppServices;
import unnamed.ContentCache;
import unnamed.ConversationSnapshot;
import unnamed.FeedMode;
import unnamed.Holder;
import androidx.lifecycle.LifecycleOwner;
import unnamed.NewsSettingsObserver;
import unnamed.NotificationSettingsCache;
import unnamed.ServerUrlListener;
import unnamed.SettingsObserver;

public class NewsFcmRefreshController extends UiBridge implements AppFeatures.Listener, ContentCache.Listener
{
	public final Context appContext;

	public NewsSettingsObserver settingsListener;

	public Holder<ConversationSnapshot> pendingRequest;
	public ServerUrlListener serverListener;
	public URL serverUrl;

	public NewsFcmRefreshController(Context activityContext)
	{
		appContext = activityContext.getApplicationContext();
	}

	@Override
	public final void onDestroy(LifecycleOwner owner)
	{
		owner.getLifecycle().removeObserver(this);

		Context context = appContext;
		NotificationSettingsCache.get(context).removeListener(this);
		setServerListening(false);

		if (settingsListener != null)
		{
			settingsListener.settings.removeListener(settingsListener.listener);
			settingsListener = null;
		}

		OperaApplication.fromContext(context).getProfileSettings().removeListener(this);
	}

	@Override
	public final void onCreate(LifecycleOwner owner)
	{
		NotificationSettingsCache.get(appContext).addListener(this);
	}

	@Override
	public final void onLoadStateChanged(boolean ready)
	{
		if (ready)
		{
			Context context = appContext;
			SettingsManager workerSettingsManager = OperaApplication.fromContext(context).getSettingsManager();
			// The old observer is removed before it is replaced, so repeated ready events do not
			// stack listeners.
			if (settingsListener != null)
				settingsListener.settings.removeListener(settingsListener.listener);

			settingsListener = new NewsSettingsObserver(this, workerSettingsManager);

			((OperaApplication) context.getApplicationContext()).getProfileSettings().addListener(this);
		}

		refreshServerState();
	}

	public final boolean isNewsFeedActive()
	{
		Context context = appContext;
		boolean enabledInSettings = SettingsObserver.isNewsEnabled(OperaApplication.fromContext(context).getSettingsManager());

		// Both conditions must hold; for example, news enabled while the mode is Discover gives
		// false.
		return enabledInSettings && AppFeatures.getMode(context) == FeedMode.NewsFeed;
	}

	public final void setServerListening(boolean listen)
	{
		if (listen)
		{
			// Guarded by pendingRequest, so repeated start calls subscribe only once.
			if (pendingRequest == null)
			{
				pendingRequest = AppServices.get().getFavorites().getServerConfig();
				serverListener = new ServerUrlListener(this);
				ConversationSnapshot opt = pendingRequest.value;
				// serverUrl changes only when the holder already has a value; otherwise the
				// earlier URL stays.
				if (opt != null)
					serverUrl = opt.url;
				pendingRequest.listeners.add(serverListener);
			}
		}
		else
		{
			// Both fields are cleared so a later start subscribes afresh.
			if (pendingRequest != null)
			{
				if (serverListener != null)
				{
					pendingRequest.removeListener(serverListener);
					serverListener = null;
				}
				pendingRequest = null;
			}
		}
	}

	public final void refreshServerState()
	{
		Context context = appContext;
		boolean systemEnabled = NotificationSettingsCache.get(context).getValue().notificationsEnabled;
		boolean enabled = systemEnabled && isNewsFeedActive();

		OperaApplication.fromContext(context).getFirebaseTracker().setEnabled(PushManager.ChannelKind.NEWS_SERVER, enabled);

		// Unlike the channel, the subscription ignores notification permission, so with
		// notifications off the server config is still watched while the news feed is active.
		setServerListening(isNewsFeedActive());
	}

	@Override
	public final void onFeedModeChanged(FeedMode f)
	{
		refreshServerState();
	}
}
