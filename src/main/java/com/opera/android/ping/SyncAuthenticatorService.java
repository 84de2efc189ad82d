/*
 * Android service that creates a StubAccountAuthenticator in onCreate and returns its binder to
 * binding clients; onBind depends on onCreate having run first.
 */
package com.opera.android.ping;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.StubAccountAuthenticator;

public class SyncAuthenticatorService extends Service {
    public StubAccountAuthenticator authenticator;

    @Override
    public final void onCreate() {
        authenticator = new StubAccountAuthenticator(this);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
