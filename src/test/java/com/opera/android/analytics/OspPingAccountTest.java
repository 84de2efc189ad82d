package com.opera.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;

import com.opera.android.FirebaseApps;
import com.opera.android.ping.SyncAuthenticatorService;
import com.opera.android.ping.SyncService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

import java.util.List;

/**
 * The statistics ping's account: the manifest's authenticator (registered by the system) enables it,
 * so the app's start broadcast makes the ping account, syncing daily, and asks for a sync at once;
 * the system binds the authenticator and the sync adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class OspPingAccountTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void appStartMakesThePingAccountAndRequestsItsSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String type = app.getPackageName() + ".ping";
        // As the system registers an authenticator it finds in the manifest.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("android.accounts.AccountAuthenticator").setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(SyncAuthenticatorService.class.getName(), found.get(0).serviceInfo.name);
        XmlResourceParser xml = found.get(0).serviceInfo.loadXmlMetaData(app.getPackageManager(), "android.accounts.AccountAuthenticator");
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        assertEquals(type, xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"));
        shadowOf(AccountManager.get(app)).addAuthenticator(type);

        app.sendBroadcast(new Intent("com.opera.android.action.APP_START").setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();

        Account account = new Account(app.getPackageName(), type);
        assertEquals(1, AccountManager.get(app).getAccountsByType(type).length);
        assertEquals(1, ContentResolver.getIsSyncable(account, type));
        assertEquals(86400L, ContentResolver.getPeriodicSyncs(account, type).get(0).period);
        assertTrue(ShadowContentResolver.getStatus(account, type).syncRequests > 0);

        assertNotNull(Robolectric.buildService(SyncAuthenticatorService.class).create().get()
                .onBind(new Intent("android.accounts.AccountAuthenticator")));
        assertNotNull(Robolectric.buildService(SyncService.class).create().get()
                .onBind(new Intent("android.content.SyncAdapter")));
    }
}
