/*
 * The constructor registers for tab-count changes, prepares the shared secret used by
 * PrivateTabsBroadcastReceiver and then shows or cancels the notification from the current count
 * of getTabCount(true). showNotification posts the notification with a broadcast that carries the
 * stored secret and starts PrivateTabsNotificationService; when the count drops to zero or the
 * listener is destroyed, the service is stopped and the notification cancelled. notificationShown
 * keeps these steps from repeating.
 */
package com.opera.android.browser;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.browser.operb.R;

import java.security.SecureRandom;
import java.util.Random;

import unnamed.AsyncTaskRunner;
import unnamed.BrowserEventSink;
import unnamed.CodedText;
import androidx.fragment.app.FragmentActivity;
import unnamed.NotificationBuilder2;
import unnamed.NotificationCompatBuilder;

/**
 * Informs the user when there is at least one private tab open. Clicking the notification will
 * close all private tabs.
 */
public final class PrivateTabsNotifier implements TabManager.Listener {

	public final Context appContext;
	public final BrowserEventSink closer;
	public boolean notificationShown;

	public PrivateTabsNotifier(FragmentActivity jsonUtils, TabManager tabs, BrowserEventSink closer) {
		this.appContext = jsonUtils.getApplicationContext();
		this.closer = closer;
		tabs.addListener(this);
		// The generator is static and created only once, then reused by later instances.
		if (PrivateTabsBroadcastReceiver.secretGenerator == null) {
			PrivateTabsBroadcastReceiver.secretGenerator = new SecureRandom();
		}
		// Marking the secret dirty under the lock means the next showNotification resets it before
		// using it.
		synchronized (PrivateTabsBroadcastReceiver.lock) {
			PrivateTabsBroadcastReceiver.secretDirty = true;
		}
		AsyncTaskRunner.execute(new PrivateTabsBroadcastReceiver.SecretClearTask(jsonUtils), new Void[0]);
		if (tabs.getTabCount(true) > 0) {
			showNotification();
		} else {
			cancelNotification(this.appContext);
		}
	}

	public static void cancelNotification(Context context) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.cancel(R.id.private_tabs_notification);
	}

	public void showNotification() {
		// Repeated count changes while the notification is up do not repost it or restart the
		// service.
		if (notificationShown) {
			return;
		}

		Random random = PrivateTabsBroadcastReceiver.secretGenerator;
		Context appContext = this.appContext;
		Intent intent = new Intent(appContext, PrivateTabsBroadcastReceiver.class);
		intent.setAction("com.opera.android.ACTION_CLOSE_ALL_PRIVATE_TABS");
		// A pending secret reset is applied before the secret is attached to the intent.
		synchronized (PrivateTabsBroadcastReceiver.lock) {
			if (PrivateTabsBroadcastReceiver.secretDirty) {
				PrivateTabsBroadcastReceiver.resetSecret(appContext);
			}
		}
		// Read after the reset above so the intent carries the current stored value; 0 when none
		// is stored.
		intent.putExtra("com.opera.android.ARGUMENT",
				appContext.getSharedPreferences("private_tabs_receiver", Context.MODE_PRIVATE).getInt("secret", 0));

		// With request code 0 and FLAG_UPDATE_CURRENT, each call reuses one PendingIntent and
		// replaces its extras, so only the latest secret is sent; FLAG_IMMUTABLE keeps other apps
		// from changing it.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompatBuilder builder = NotificationBuilder2.create(true,
						"private_tabs",
						new CodedText(R.id.private_tabs_notification, null))
				.setContentIntent(pendingIntent)
				.setVisibility(-1)
				.setAutoCancel(true)
				.setSmallIcon(R.drawable.ic_material_tab_private_border)
				.setContentTitle(appContext.getString(R.string.private_tabs_notification_title))
				.setContentText(appContext.getString(R.string.private_tabs_notification_message));

		NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(R.id.private_tabs_notification, builder.build());

		this.notificationShown = true;
		this.closer.onGlobalReset();

		Intent serviceIntent = new Intent(appContext, PrivateTabsNotificationService.class);
		appContext.startService(serviceIntent);
	}

	@Override
	public void onTabCountChanged(int total, int newTabCount) {
		// Any positive count shows the notification (a no-op if already shown); zero tears it down
		// only if it was shown.
		if (newTabCount > 0) {
			showNotification();
		} else if (notificationShown) {
			Context context = this.appContext;
			Intent serviceIntent = new Intent(context, PrivateTabsNotificationService.class);
			context.stopService(serviceIntent);
			cancelNotification(context);
			notificationShown = false;
		}
	}

	@Override
	public void onDestroy() {
		if (notificationShown) {
			Context context = this.appContext;
			context.stopService(new Intent(context, PrivateTabsNotificationService.class));
			cancelNotification(context);
			notificationShown = false;
		}
	}
}
