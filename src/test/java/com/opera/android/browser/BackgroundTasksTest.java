package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.opera.android.FirebaseApps;
import com.opera.android.LibraryBootstrap;
import com.opera.android.firebase.OperaFirebaseMessagingService;

import org.chromium.components.background_task_scheduler.internal.BackgroundTaskGcmTaskService;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import unnamed.GcmTaskServiceBase;
import unnamed.TaskStore;

/**
 * The engine's background tasks: a task the app schedules is stored and handed to an alarm that
 * starts the task service when it comes due, which runs it (a site's push message kept for later
 * reaches the engine); the legacy background service schedules the background sync again when the
 * scheduled tasks may be lost and starts the engine for a task it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTasksTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private final Context app = RuntimeEnvironment.getApplication();

    /** The service start of the next alarm set, as the alarm hands it to the system. */
    private Intent nextAlarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("an alarm is set", alarm);
        return shadowOf(alarm.operation).getSavedIntent();
    }

    @Test
    public void pushMessageTaskIsStoredAndRunWhenItsAlarmStartsTheTaskService() throws Exception {
        String appId = "wp:https://example.org/#2";
        Bundle bundle = new Bundle();
        bundle.putString("from", "987654321");
        bundle.putString("subtype", appId);
        bundle.putString("google.original_priority", "normal");
        bundle.putString("body", "Later");
        Robolectric.buildService(OperaFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        ShadowLooper.idleMainLooper();

        assertNotNull("the task is stored for the alarm receiver", TaskStore.find(1));
        Intent due = nextAlarm();
        assertEquals(BackgroundTaskGcmTaskService.class.getName(), due.getComponent().getClassName());
        assertEquals(GcmTaskServiceBase.ACTION_TASK_READY, due.getAction());
        assertEquals("1", due.getStringExtra("tag"));
        Robolectric.buildService(BackgroundTaskGcmTaskService.class, due).create().startCommand(0, 1);

        List<Object[]> messages = null;
        for (int i = 0; i < 500 && (messages = delivered(appId)) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("the engine got the message", messages);
        assertEquals("987654321", messages.get(0)[0]);
    }

    @Test
    public void legacyServiceReschedulesTheSyncAndStartsTheEngine() throws Exception {
        LibraryBootstrap.bootState = 1; // a process whose engine is not started (another test may have started it)
        // As Play services starts it after an update, when scheduled tasks may be lost.
        Robolectric.buildService(OperaBackgroundService.class,
                new Intent(GcmTaskServiceBase.SERVICE_ACTION_INITIALIZE)).create().startCommand(0, 1);
        Intent due = nextAlarm();
        assertEquals("102", due.getStringExtra("tag"));
        assertTrue(due.getBundleExtra("extras").getBundle("_background_task_extras").containsKey("SoonestWakeupTime"));

        Robolectric.buildService(OperaBackgroundService.class, new Intent(GcmTaskServiceBase.ACTION_TASK_READY)
                .putExtra("tag", "BackgroundSync Event")).create().startCommand(0, 2);
        for (int i = 0; i < 500 && LibraryBootstrap.bootState != 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("the engine is started", 3, LibraryBootstrap.bootState);
    }

    @SuppressWarnings("unchecked")
    private static List<Object[]> delivered(String appId) throws Exception {
        Field values = J.N.class.getDeclaredField("VALUES");
        values.setAccessible(true);
        return (List<Object[]>) ((Map<String, Object>) values.get(null)).get("gcm.messages." + appId);
    }
}
