package com.opera.android.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.gcm.PushNotificationService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Data pushes from the news channel's sender reach the messaging service, which queues each for
 * PushNotificationService; the articles and the match become notifications, a push whose "extra"
 * is no JSON carries no type and is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CampaignAndServerPushTest.WorkKeepingJobScheduler.class)
public class NewsPushTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    static RemoteMessage push(String sender, String extra, String uri) {
        Bundle data = new Bundle();
        data.putString("from", sender);
        data.putString("extra", extra);
        data.putString("uri", uri);
        return new RemoteMessage(data);
    }

    @Test
    public void articlesAndAMatchAreShownAndBrokenExtraIsDropped() {
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        String sender = app.getFirebaseTracker().channels.get(PushManager.ChannelKind.NEWS_SERVER).config.getGcmSenderId();
        CampaignAndServerPushTest.WorkKeepingJobScheduler.work.clear();
        OperaFirebaseMessagingService messaging = Robolectric.buildService(OperaFirebaseMessagingService.class).create().get();
        messaging.onMessageReceived(push(sender, "{\"id\":\"a1\",\"title\":\"Rain tomorrow\",\"text\":\"Bring a coat\"}",
                "opera://dashboard/main_feed"));
        messaging.onMessageReceived(push(sender, "{\"id\":\"a2\",\"title\":\"Markets up\"}",
                "opera://dashboard/feed?type=main_feed&news_entry_id=e2"));
        messaging.onMessageReceived(push(sender, "{\"id\":\"a3\",\"title\":", "opera://dashboard/main_feed"));
        messaging.onMessageReceived(push(sender, "{\"id\":\"m1\",\"title\":\"2 : 1\",\"match_id\":\"77\"}",
                "opera://dashboard/match?news_entry_id=m"));
        assertEquals(4, CampaignAndServerPushTest.WorkKeepingJobScheduler.work.size());

        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        for (Intent intent : CampaignAndServerPushTest.WorkKeepingJobScheduler.work) {
            service.onHandleWork(intent);
        }
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(3, notifications.size());
        assertNotNull(notifications.getNotification("a1".hashCode()));
        assertEquals("Markets up", notifications.getNotification("a2".hashCode()).extras.getCharSequence("android.title").toString());
        assertNotNull(notifications.getNotification("m1".hashCode()));
    }

    /** The shown notification's tap as the system sends it: through the launcher's dispatcher to the browser. */
    static Intent tapped(RemoteMessage push, int id) {
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        app.getPushStorage().preferences.get().edit().putInt("pushed.sequence", 1).commit();
        app.getPushStorage().markAsked(unnamed.ConsentStore.ALL_CONSENTS);
        CampaignAndServerPushTest.WorkKeepingJobScheduler.work.clear();
        Robolectric.buildService(OperaFirebaseMessagingService.class).create().get().onMessageReceived(push);
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        service.onHandleWork(CampaignAndServerPushTest.WorkKeepingJobScheduler.work.get(0));
        Intent tap = shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(id).contentIntent).getSavedIntent();
        Robolectric.buildActivity(com.opera.android.IntentDispatcherActivity.class, tap).create();
        return shadowOf(app).getNextStartedActivity();
    }

    public static final class ShownNews {
        public unnamed.TaskQueue2 shown;

        @com.google.common.eventbus.Subscribe
        public void onShowNews(unnamed.TaskQueue2 event) {
            shown = event;
        }
    }

    /** An article notification's tap: the browser hands it on, which asks the news of its category to show. */
    @Test
    public void articleNotificationTapShowsItsNewsCategory() {
        String sender = ((OperaApplication) RuntimeEnvironment.getApplication()).getFirebaseTracker().channels.get(PushManager.ChannelKind.NEWS_SERVER).config.getGcmSenderId();
        Intent intent = tapped(push(sender, "{\"id\":\"a1\",\"title\":\"Rain tomorrow\"}", "opera://dashboard/main_feed"), "a1".hashCode());
        ShownNews news = new ShownNews();
        unnamed.EventBus.register(news);
        android.view.View root = Robolectric.buildActivity(com.opera.android.BrowserActivity.class, intent).setup().get().getWindow().getDecorView();
        unnamed.EventBus.unregister(news);
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth() + 1, root.getHeight() + 1, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals("topnews", news.shown.category);
        assertEquals(unnamed.FeedMode.NewsFeed, news.shown.backend);
    }
}
