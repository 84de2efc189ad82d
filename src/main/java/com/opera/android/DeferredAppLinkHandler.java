/*
 * Lifecycle observer that looks up a deferred app link on start. It prepares DrawableUtils2 with
 * the app context, then runs a DeepLinkTask on the AppContext executor with the link scheme and a
 * ChangeDispatcher built on this handler. The state starts at 1, and onResume sets it to 4.
 */
package com.opera.android;

import android.content.Context;
import android.net.Uri;

import com.opera.android.ui.UiBridge;

import java.util.concurrent.TimeUnit;

import unnamed.AppContext;
import unnamed.ChangeDispatcher;
import unnamed.DeepLinkTask;
import unnamed.DrawableUtils2;
import androidx.lifecycle.LifecycleOwner;

public class DeferredAppLinkHandler extends UiBridge {
    /**
     * Fifteen seconds in milliseconds, 15000.
     */
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(15);
    public final Context appContext;
    public Uri pendingUri;
    public int state = 1;

    
	public static final int noValue = 0;


    public DeferredAppLinkHandler(Context context) {
        // Only the application context is kept, so the handler holds no activity.
        appContext = context.getApplicationContext();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        state = 4;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DrawableUtils2.prepare(appContext);
        ChangeDispatcher dispatcher = new ChangeDispatcher(this, 11);
        String linkScheme = AppContext.getLinkScheme();
        Context applicationContext = appContext.getApplicationContext();
        AppContext.getExecutor().execute(new DeepLinkTask(applicationContext, linkScheme, dispatcher));
    }
}
