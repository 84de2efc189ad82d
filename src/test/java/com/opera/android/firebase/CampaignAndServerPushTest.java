package com.opera.android.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.opera.android.FirebaseApps;
import com.opera.android.gcm.PushNotificationService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Push messages of the mobile campaigns and the push server senders, as Firebase hands them to the
 * messaging service, are queued for the notification service, which shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CampaignAndServerPushTest.WorkKeepingJobScheduler.class)
public class CampaignAndServerPushTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    /** The system's job scheduler, keeping the work queued for a job service (Robolectric's drops it). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<Intent> work = new ArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item.getIntent());
            return super.enqueue(job, item);
        }
    }

    private static RemoteMessage message(String from, String id, String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("google.message_id", id);
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        return new RemoteMessage(bundle);
    }

    /** The notification the queued work shows, as the system runs the notification service's job. */
    private static Notification shown(int id) {
        assertEquals(1, WorkKeepingJobScheduler.work.size());
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        service.onHandleWork(WorkKeepingJobScheduler.work.remove(0));
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void aCampaignPushAndAServerAlertAreShown() {
        OperaFirebaseMessagingService messaging = Robolectric.buildService(OperaFirebaseMessagingService.class).create().get();
        WorkKeepingJobScheduler.work.clear();

        messaging.onMessageReceived(message("campaigns-sender-id-not-configured", "m-1",
                "title", "Spring sale", "text", "Half price", "url", "https://example.com/sale"));
        Notification campaign = shown("m-1".hashCode());
        assertNotNull(campaign);
        assertEquals("Spring sale", campaign.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("https://example.com/sale",
                shadowOf(campaign.contentIntent).getSavedIntent().getStringExtra("action_open_url"));

        messaging.onMessageReceived(message("push-sender-id-not-configured", "m-2", "notification_type", "0",
                "origin", "1", "id", "77", "title", "Update ready", "text", "Tap to update"));
        Notification alert = shown(77);
        assertNotNull(alert);
        assertEquals("Update ready", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
