/*
 * Runs one of two jobs when called, chosen by type. For type 0 the target is a
 * BillingServiceConnection. Unless it is already connected, d1 is tried on billingClient.g_2 for
 * versions 16 down to 3, first for "subs" and then for "inapp". The boolean fields p, o, n, m, l
 * and k on billingClient are then set from the inapp version, and f.j or f.a is delivered to the
 * connection; type 0 always returns null. Any other type wraps a ResultSource's value in a new
 * ResultHolder.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BillingConnectionTask implements Callable {

    public final Object target;
    public final int type;

    public BillingConnectionTask(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            default: {
                return new ResultHolder(((ResultSource) this.target).value);
            }
            case 0: {
            final BillingServiceConnection connection = (BillingServiceConnection) this.target;
            final Object object = connection.lock;
            int responseCode;
            // Only the connected check is held under connection.lock; the probing that follows
            // runs without the lock.
            synchronized (object) {
               if (connection.connected) {
                   return null;
               }
               responseCode = 3;
            }
            try {
                final String packageName = connection.billingClient.f_3.getPackageName();
                responseCode = 3;
                int supportedVersion = 16;
                // Counts down from 16 and stops at the first version where d1 returns 0. If none
                // of 16 through 3 does, the count reaches 2 and is reset to 0, so i becomes false.
                while (true) {
                    if (supportedVersion < 3) {
                        supportedVersion = 0;
                        break;
                    }
                    responseCode = connection.billingClient.g_2.d1(supportedVersion, packageName, "subs");
                    if (responseCode == 0) {
                        break;
                    }
                    --supportedVersion;
                }
                final com.android._billingclient.api.b billingClient = connection.billingClient;
                billingClient.i = (supportedVersion >= 3);
                if (supportedVersion < 3) {
                    int logLevel = ServiceConstants.LOG_LEVEL;
                }
                // Only a successful version is stored in j, while responseCode ends as the last
                // value d1 returned.
                for (int k = 16; k >= 3; --k) {
                    responseCode = connection.billingClient.g_2.d1(k, packageName, "inapp");
                    if (responseCode == 0) {
                        connection.billingClient.j = k;
                        break;
                    }
                }
                final com.android._billingclient.api.b client = connection.billingClient;
                final int j = client.j;
                // Example: j = 12 sets m, l and k true and p, o and n false.
                client.p = (j >= 16);
                client.o = (j >= 15);
                client.n = (j >= 14);
                client.m = (j >= 10);
                client.l = (j >= 9);
                client.k = (j >= 6);
                if (j < 3) {
                    int logLevel = ServiceConstants.LOG_LEVEL;
                }
                if (responseCode == 0) {
                    client.a = 2;
                }
                else {
                    client.a = 0;
                    connection.billingClient.g_2 = null;
                }
            }
            catch (final Exception ex) {
                int logLevel = ServiceConstants.LOG_LEVEL;
                connection.billingClient.a = 0;
                connection.billingClient.g_2 = null;
            }
            // The choice rests on whatever responseCode holds here, which is 3 if no probe ran.
            if (responseCode == 0) {
                connection.deliverResult(com.android._billingclient.api.f.j);
            }
            else {
                connection.deliverResult(com.android._billingclient.api.f.a);
            }   return null;
            }
        }
    }
}
