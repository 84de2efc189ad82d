/*
 * Restarts the app: the activity starts the launch activity as a new task, finishes, then kills
 * its own process. An incoming intent with an action is copied so that its action and extras carry
 * into the restart, with the launch component and restart flags placed on the copy.
 * RestartListener, an event-bus subscriber, starts this activity on each RestartEvent.
 */
package com.opera.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.common.eventbus.Subscribe;

import unnamed.AppContextHolder;
import unnamed.IntentUtils;
import unnamed.RestartEvent;

public class BrowserRestartActivity extends Activity {
	
	public static final int defaultValue = 0;
	
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = AppContextHolder.context;
        Intent restartIntent = Intent.makeRestartActivityTask(IntentUtils.getLaunchComponent(context));
        Intent intent = getIntent();
        // Only intents with an action are forwarded; a plain launch uses the bare restart intent.
        if (!(intent == null || intent.getAction() == null)) {
            Intent copy = new Intent(intent);
            copy.setComponent(restartIntent.getComponent());
            copy.setFlags(restartIntent.getFlags());
            restartIntent = copy;
        }
        context.startActivity(restartIntent);
        finish();
        // The process dies after the start request has been sent, so the relaunch does not run in
        // this process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Restarts the browser through this activity when a RestartEvent is posted (the engine's
     * ApplicationLifetime.restart, the sync error dialog's Restart); AppInitializer registers it.
     */
    public static final class RestartListener {
        @Subscribe
        public void onRestart(RestartEvent event) {
            Context context = AppContextHolder.context;
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context, not an activity.
            context.startActivity(new Intent(context, BrowserRestartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
