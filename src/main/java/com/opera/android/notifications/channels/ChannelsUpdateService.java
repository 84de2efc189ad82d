package com.opera.android.notifications.channels;

import android.content.Intent;

import com.opera.android.OperaApplication;
import com.opera.android.job.JobIntentService;

import unnamed.NotificationBuilder;

/**
 * Brings the system's notification channels up to date with the app's, off the start path;
 * initChannels stores the channel version it registered.
 */
public final class ChannelsUpdateService extends JobIntentService {
    @Override
    protected void onHandleWork(Intent intent) {
        NotificationBuilder.initChannels((OperaApplication) getApplication());
    }
}
