package com.opera.android.pushmessaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.opera.android.FirebaseApps;
import com.opera.android.firebase.OperaFirebaseMessagingService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * A site's high-priority push message, for a subscription the engine marked for the foreground, is
 * handed from the messaging service to GCMBackgroundService, which parses it and gives it to the
 * engine's push message driver for that subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class SitePushMessageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    static final String APP_ID = "wp:https://example.com/#1";
    static final String SENDER = "123456789";

    static RemoteMessage siteMessage(String priority) {
        Bundle bundle = new Bundle();
        bundle.putString("from", SENDER);
        bundle.putString("subtype", APP_ID);
        bundle.putString("collapse_key", "news");
        bundle.putString("google.original_priority", priority);
        bundle.putString("title", "Hello");
        return new RemoteMessage(bundle);
    }

    /** The messages the engine stand-in was given for the subscription, or null. */
    @SuppressWarnings("unchecked")
    static List<Object[]> delivered(String appId) throws Exception {
        Field values = J.N.class.getDeclaredField("VALUES");
        values.setAccessible(true);
        return (List<Object[]>) ((Map<String, Object>) values.get(null)).get("gcm.messages." + appId);
    }

    static List<Object[]> awaitDelivered() throws Exception {
        for (int i = 0; i < 500 && delivered(APP_ID) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return delivered(APP_ID);
    }

    @Test
    public void highPriorityMessageGoesThroughTheBackgroundServiceToTheEngine() throws Exception {
        // The engine marks the subscription (bit 2) as one whose messages are handled at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("org.chromium.components.gcm_driver.subscription_flags", 0)
                .edit().putInt(APP_ID + SENDER, 2).commit();
        // As the messaging library hands a received message to the app's service.
        Robolectric.buildService(OperaFirebaseMessagingService.class).create().get().onMessageReceived(siteMessage("high"));
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the background service is started", started);
        assertEquals(GCMBackgroundService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(GCMBackgroundService.class, started).create().startCommand(0, 1);

        List<Object[]> messages = awaitDelivered();
        assertNotNull("the engine got the message", messages);
        assertEquals(SENDER, messages.get(0)[0]);
        assertEquals("news", messages.get(0)[1]);
        assertArrayEquals(new String[] {"title", "Hello"}, (String[]) messages.get(0)[3]);
    }
}
