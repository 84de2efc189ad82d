/*
 * When the device is unlocked (USER_PRESENT), hands pending notifications to
 * PushNotificationService with the show-pending action. When none are pending, it re-posts the
 * first active notification if it is tagged "news" and alerts only once, with its time set to now.
 * Other actions are ignored.
 */
package com.opera.android.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;

import unnamed.NotificationFactory;
import unnamed.Dispatcher2;
import unnamed.NotificationRequest;
import unnamed.PendingNotificationStore;

public class PushNotificationSystemReceiver extends BroadcastReceiver
{
	public PushNotificationSystemReceiver()
	{
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (action == null)
		{
			return;
		}
		if (action.equals("android.intent.action.USER_PRESENT"))
		{
			Dispatcher2 dispatcher = MainThread.dispatcher;
			NotificationFactory pushClient = new NotificationFactory(context, dispatcher);
			// Built the same way as in the service's onCreate, but used here only to check whether
			// anything is pending.
			PendingNotificationStore pendingStore = new PendingNotificationStore(context, dispatcher, pushClient);
			ArrayList<NotificationRequest> pending = pendingStore.getPending();
			if (!pending.isEmpty())
			{
				intent = new Intent("com.opera.android.gcm.SHOW_PENDING_NOTIFICATIONS").setClass(context, PushNotificationService.class);
				PushNotificationService.startService(context, intent);
			}
			else
			{
				NotificationManager manager = (NotificationManager) context.getSystemService("notification");
				StatusBarNotification[] activeNotifications;
				try
				{
					// If the system call fails, this unlock is ignored.
					activeNotifications = manager.getActiveNotifications();
				}
				catch (RuntimeException e)
				{
					return;
				}
				if (activeNotifications.length > 0)
				{
					// Only the first entry of the array is checked.
					StatusBarNotification statusBarNotification = activeNotifications[0];
					Notification notification = statusBarNotification.getNotification();
					String tag = statusBarNotification.getTag();
					boolean isNews = "news".equals(tag);
					
					int flags = notification.flags;
					// With FLAG_ONLY_ALERT_ONCE set, posting again updates the shown notification
					// without sounding or vibrating again.
					boolean shouldUpdate = isNews && (flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0;
					
					if (shouldUpdate)
					{
						notification.when = System.currentTimeMillis();
						try
						{
							int id = statusBarNotification.getId();
							// The same tag and id replace the shown notification rather than
							// adding a new one; failures are logged by their root cause's class
							// name.
							manager.notify(tag, id, notification);
						}
						catch (RuntimeException e)
						{
							Throwable cause = e;
							while (cause.getCause() != null)
							{
								cause = cause.getCause();
							}
							String message = cause.getClass().getSimpleName();
							CrashReporter.logError("Bad notification wake", message);
						}
					}
				}
			}
		}
	}
}
