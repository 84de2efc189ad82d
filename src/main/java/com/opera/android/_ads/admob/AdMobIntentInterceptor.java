/*
 * An ad activity that lets the application claim outgoing intents first, closing itself when one
 * is taken, and tags VIEW intents with its own package as the browser application id.
 */
package com.opera.android._ads.admob;

import android.content.Intent;

import com.google.android.gms._ads.AdActivity;
import com.opera.android.OperaApplication;

public class AdMobIntentInterceptor extends AdActivity {
    @Override
    public final void startActivity(Intent intent) {
        if (OperaApplication.interceptIntent(this, intent)) {
            finish();
        } else {
            if ("android.intent.action.VIEW".equals(intent.getAction())) {
                intent.putExtra("com.android.browser.application_id", getPackageName());
            }
            super.startActivity(intent);
        }
    }
}
