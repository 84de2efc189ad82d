package com.opera.android.news.newsfeed.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that uploads the news push tracking events. Its unsent events are kept in the
 * "news_push_tracker" preferences (PushTrackCallback).
 */
public class NewsPushUploaderService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Started, never bound.
        return null;
    }
}
