/*
 * Does push-notification work from a JobIntentService queue: new pushes, showing notifications
 * held back while the screen was locked, and refreshing a notification. onCreate builds the
 * preferences, NotificationFactory and PendingNotificationStore that onHandleWork and
 * handleNewPush need. If the factory or store is null, the work is dropped. deliverOrQueue moves a
 * notification that may not show yet into the pending store, and PushNotificationSystemReceiver
 * later starts the show-pending action. Parse failures of new pushes go to the crash reporter and,
 * when stats are on, to notification statistics.
 */
package com.opera.android.gcm;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.job.JobIntentService;
import com.opera.android.utilities.MainThread;

import java.util.Map;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.PushDataException;
import unnamed.UnsupportedNotificationException;
import unnamed.SharedPreferencesSupplier;
import unnamed.AppServices;
import unnamed.PrefsUtil;
import unnamed.PendingNotificationStore;
import unnamed.NotificationFactory;
import unnamed.NotificationRequest;
import unnamed.Dispatcher2;
import unnamed.ReportReason;
import unnamed.ResultStatus;
import unnamed.PushInitializer;

public class PushNotificationService extends JobIntentService
{
	public static final int REQUEST_CODE = 0;
	
	public SharedPreferencesSupplier prefs;
	public NotificationFactory pushClient;
	public PendingNotificationStore pendingStore;
	
	public static void startService(Context context, Intent intent)
	{
		// 1004 is the job id; JobIntentService needs the same id for every enqueue of this class.
		JobIntentService.enqueueWork(
			 context,
			 PushNotificationService.class,
			 1004,
			 intent
		 );
	}
	
	public static boolean shouldShowNow(Context context, NotificationRequest notification)
	{
		// showState 1 asks to wait until the screen is unlocked. From Android O on this is
		// ignored, so there the result is always true.
		boolean lockedScreen = notification.showState == 1;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			lockedScreen = false;
		}
		if (lockedScreen)
		{
			KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
			if (keyguardManager.inKeyguardRestrictedInputMode())
			{
				return false;
			}
		}
		return true;
	}
	
	public static boolean showNotification(JobIntentService context, NotificationRequest notification, boolean silence)
	{
		// The channel is set up before building and posting, since from Android O a notification
		// needs an existing channel.
		notification.ensureChannel();
		if (!silence)
		{
			if (notification.reportStats)
			{
				// Callers pass silence true to skip the action report, as refreshes do. storeLast
				// is true only for showState 0.
				boolean storeLast = notification.showState == 0;
				notification.reportAction(storeLast);
			}
		}
		Notification created = notification.build2();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		try
		{
			// The channel name serves as the tag, so the tag together with notificationId picks
			// which shown notification a later post replaces.
			manager.notify(notification.getChannelName(), notification.notificationId, created);
		}
		catch (RuntimeException e)
		{
			// A failure inside notify is logged by its root cause's class name and not rethrown,
			// so this method returns true either way.
			Throwable cause = e;
			while (cause.getCause() != null)
			{
				cause = cause.getCause();
			}
			String message = cause.getClass().getSimpleName();
			CrashReporter.logError("Bad notification", message);
		}
		return true;
	}
	
	public PushNotificationService()
	{
	}
	
	@Override
	public final void onHandleWork(Intent workIntent)
	{
		if (this.pushClient != null)
		{
			if (this.pendingStore != null)
			{
				String action;
				if (workIntent != null)
				{
					action = workIntent.getAction();
				}
				else
				{
					action = null;
				}
				if (action != null)
				{
					Bundle extras = workIntent.getExtras();
					switch (action)
					{
						case "com.opera.android.gcm.NEW_PUSH_NOTIFICATION":
							try
							{
								NotificationFactory factory = this.pushClient;
								NotificationRequest notification = factory.create(this, extras, true);
								this.handleNewPush(this, notification);
							}
							catch (IllegalArgumentException e)
							{
								String lastSegment = e.toString();
								// Extra data for the crash report holds only the extras that are
								// present, converted to strings.
								com.google.common.collect.ImmutableMap.Builder<String, String> builder = com.google.common.collect.ImmutableMap.builder();
								Object notificationOrigin = extras.get("origin");
								if (notificationOrigin != null)
								{
									builder.put("NotificationOrigin", notificationOrigin.toString());
								}
								Object notificationType = extras.get("notification_type");
								if (notificationType != null)
								{
									builder.put("NotificationType", notificationType.toString());
								}
								Object actionType = extras.get("notification_action_type");
								if (actionType != null)
								{
									builder.put("NotificationActionType", actionType.toString());
								}
								Object actionUrl = extras.get("action_open_url");
								if (actionUrl != null)
								{
									builder.put("NotificationActionUrl", actionUrl.toString());
								}
								
								Map<String, String> extraData = builder.build();
								
								PushDataException exception = new PushDataException("Push data invalid", lastSegment);
								CrashReporter.report(exception, extraData);
								
								ResultStatus notificationOriginType;
								// Stats are recorded unless the push explicitly sets report_stats
								// to false.
								boolean reportStats = extras.getBoolean("report_stats", true);
								if (reportStats)
								{
									int notificationOrigin1 = extras.getInt("origin", -1);
									
									notificationOriginType = ResultStatus.ORIGIN_OTHER;
									// Origins 1, 3 and 4 get their own status. Origin 2, any other
									// value, and the -1 default when the extra is absent all stay
									// ORIGIN_OTHER.
									switch (notificationOrigin1)
									{
										case 1:
											notificationOriginType = ResultStatus.ORIGIN_ONE;
											break;
										case 2:
											break;
										case 3:
											notificationOriginType = ResultStatus.ORIGIN_THREE;
											break;
										case 4:
											notificationOriginType = ResultStatus.ORIGIN_FOUR;
									}
									ResultStatus origin = notificationOriginType;
									AppServices.getNotifications().recordOrigin(origin);
									// UnsupportedNotificationException reaches this catch as an
									// IllegalArgumentException and is counted apart from other
									// invalid data.
									if (e instanceof UnsupportedNotificationException)
									{
										ReportReason result = ReportReason.UNSUPPORTED;
										AppServices.getNotifications().recordEvent(notificationOriginType, result);
									}
									else
									{
										ReportReason result = ReportReason.INVALID_DATA;
										AppServices.getNotifications().recordEvent(notificationOriginType, result);
									}
								}
							}
							break;
						case "com.opera.android.gcm.SHOW_PENDING_NOTIFICATIONS":
							ArrayList<NotificationRequest> pending = this.pendingStore.getPending();
							if (!pending.isEmpty())
							{
								// The store is emptied before delivery, so notifications that
								// still cannot show are added back by deliverOrQueue instead of
								// being kept twice. Silent ones are dropped.
								this.pendingStore.setPending(Collections.emptyList());
								for (NotificationRequest notification : pending)
								{
									if (!notification.isSilent())
									{
										this.deliverOrQueue(this, notification);
									}
								}
								break;
							}
							break;
						case "com.opera.android.gcm.REFRESH_PUSH_NOTIFICATION":
							NotificationRequest notification;
							try
							{
								notification = this.pushClient.create(this, extras, true);
							}
							catch (IllegalArgumentException e)
							{
								// A refresh whose extras cannot be parsed is ignored, with no
								// crash report.
								return;
							}
							{
								boolean silence = true;
								// Silenced so no action report is sent; the refresh is recorded on
								// its own below.
								showNotification(this, notification, silence);
							}
							if (notification.reportStats)
							{
								boolean updated = true;
								AppServices.getNotifications().refresh(notification, updated);
							}
					}
				}
			}
		}
	}
	
	public void handleNewPush(JobIntentService context, NotificationRequest notification)
	{
		if (this.pushClient != null)
		{
			if (this.pendingStore != null)
			{
				// Whether it could show now is worked out with the notification's own context and
				// passed to reportDismiss before any delivery attempt.
				boolean shownNow = shouldShowNow(notification.context, notification);
				notification.reportDismiss(shownNow);
				long now = System.currentTimeMillis();
				SharedPreferences preferences = this.prefs.get();
				String lastSegment = "NOTIFICATION_PUSH_RECEIVED_TIME";
				SharedPreferences.Editor editor = preferences.edit();
				// The receipt time is written with apply, which does not wait for the write to
				// disk.
				editor.putLong(lastSegment, now).apply();
				// Silent pushes are recorded but never shown or queued.
				if (!notification.isSilent())
				{
					shownNow = this.deliverOrQueue(context, notification);
				}
			}
		}
	}
	
	public boolean deliverOrQueue(JobIntentService context, NotificationRequest notification)
	{
		boolean shownNow = shouldShowNow(context, notification);
		if (shownNow)
		{
			shownNow = showNotification(context, notification, false);
		}
		else
		{
			ArrayList<NotificationRequest> notifications = this.pendingStore.getPending();
			// Removing and then adding moves an equal entry to the end instead of storing it
			// twice; the whole list is then written back before onCancel runs.
			notifications.remove(notification);
			notifications.add(notification);
			this.pendingStore.setPending(notifications);
			
			notification.onCancel();
			shownNow = false;
		}
		return shownNow;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		Context context = this;
		Dispatcher2
			dispatcher
			= MainThread.dispatcher;
		// All three share the main-thread dispatcher, and the store is given the factory, so the
		// order of these steps matters.
		this.prefs
			= PrefsUtil.createPrefs(
				context,
				dispatcher,
				"push_notifications"
			);
		this.pushClient
			= new NotificationFactory(context, dispatcher);
		this.pendingStore
			= new PendingNotificationStore(context, dispatcher, this.pushClient);
		// Runs last, after every field the work handlers read has been set.
		PushInitializer.initialize(this);
	}
}
