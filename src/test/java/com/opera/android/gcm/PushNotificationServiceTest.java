package com.opera.android.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A push payload, as the messaging service hands it on, becomes a shown notification. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    @Test
    public void aValidPushIsShownAndInvalidOnesAreNot() {
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        String push = "com.opera.android.gcm.NEW_PUSH_NOTIFICATION";
        service.onHandleWork(new Intent(push).putExtra("notification_type", 0).putExtra("origin", 1).putExtra("id", 42)
                .putExtra("title", "Hello").putExtra("text", "World").putExtra("force_heads_up", true));
        Notification shown = notifications.getNotification(42);
        assertNotNull(shown);
        assertEquals("Hello", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("World", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.PRIORITY_MAX, shown.priority);
        assertTrue(service.prefs.get().getLong("NOTIFICATION_PUSH_RECEIVED_TIME", 0) > 0);

        service.onHandleWork(new Intent(push).putExtra("notification_type", 0).putExtra("id", 1)); // no origin
        service.onHandleWork(new Intent(push).putExtra("origin", 1).putExtra("id", 2)); // no type
        service.onHandleWork(new Intent(push).putExtra("notification_type", 0).putExtra("origin", 1).putExtra("id", 3)
                .putExtra("show_state", 7));
        assertEquals(1, notifications.size());
    }

    @Test
    public void aPushKeptForLaterIsShownFromTheStoredQueue() {
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        Bundle payload = new Bundle();
        payload.putInt("notification_type", 0);
        payload.putInt("origin", 3);
        payload.putInt("id", 7);
        payload.putString("title", "Later");
        payload.putInt("show_state", 1);
        service.pendingStore.setPending(Collections.singletonList(service.pushClient.create(service, payload, true)));
        assertEquals(1, service.pendingStore.getPending().size());

        service.onHandleWork(new Intent("com.opera.android.gcm.SHOW_PENDING_NOTIFICATIONS"));
        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(7);
        assertEquals("Later", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(service.pendingStore.getPending().isEmpty());
    }

    @Test
    public void tappingAnAlertPushOpensTheAppWithItsPayload() {
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        service.onHandleWork(new Intent("com.opera.android.gcm.NEW_PUSH_NOTIFICATION").putExtra("notification_type", 0)
                .putExtra("origin", 4).putExtra("id", 9).putExtra("title", "Sale").putExtra("notification_action_type", 1));
        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(9);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(service.getPackageManager().getLaunchIntentForPackage(service.getPackageName()).getComponent(),
                tap.getComponent());
        assertEquals("Sale", tap.getStringExtra("title"));
        assertEquals(0, tap.getIntExtra("notification_type", -1));
    }
}
