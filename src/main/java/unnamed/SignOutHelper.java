/*
 * Signs out of Google Sign-In. It logs at debug level, removes the stored refresh token, clears
 * the shared preferences store, and calls i() on each GoogleApiClient in the static set. It then
 * increments the ApiManager sign-out count and puts message 10 at the front of that manager's
 * handler queue. Finally it runs a RevokeAccessTask through the locked resource and returns the
 * resulting API method.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

public final class SignOutHelper {
    public com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl signOut(LockedResource lockedResource) {
        Context context = lockedResource.context;
        TaggedLogger logger = GoogleSignInCommon.log;
        Object[] args = new Object[0];
        // The message is logged only when the logger's level is 3 or lower.
        if (logger.level <= 3) {
            logger.debug("Revoking access", args);
        }
        TokenStore.getInstance(context).remove("refreshToken");
        SharedPrefsStore.getInstance(context).clearAll();
        Set<com.google.android.gms.common.api.GoogleApiClient> set = com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
        synchronized (set) {
        }
        for (com.google.android.gms.common.api.GoogleApiClient api : set) {
            api.i();
        }
        synchronized (ApiManager.lock) {
            ApiManager manager = ApiManager.instance;
            // With no ApiManager instance, the counter and handler message are skipped.
            if (manager != null) {
                manager.signOutCount.incrementAndGet();
                Handler handler = manager.handler;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
        return lockedResource.execute(new RevokeAccessTask(lockedResource));
    }
}
