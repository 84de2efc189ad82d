package unnamed;

import android.content.Context;

import com.opera.android.gcm.PushNotificationService;
import com.opera.android.utilities.MainThread;

/**
 * Sets up a PushNotificationService before it handles work: every one of its three
 * collaborators that is still unset is made the same way the service's onCreate makes it.
 */
public final class PushInitializer
{
	private PushInitializer()
	{
	}

	public static void initialize(PushNotificationService service)
	{
		Context context = service;
		Dispatcher2 dispatcher = MainThread.dispatcher;
		if (service.prefs == null)
		{
			service.prefs = PrefsUtil.createPrefs(context, dispatcher, "push_notifications");
		}
		if (service.pushClient == null)
		{
			service.pushClient = new NotificationFactory(context, dispatcher);
		}
		if (service.pendingStore == null)
		{
			service.pendingStore = new PendingNotificationStore(context, dispatcher, service.pushClient);
		}
	}
}
