package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

/**
 * The statistics ping through the system's sync framework: a local account of the app's own type
 * (authenticated by SyncAuthenticatorService) whose syncs (SyncService's StubSyncAdapter) wake the
 * app once a day; a sync asked for a report carries the report's subject. Works only where the
 * account type's authenticator is registered.
 */
public final class OspSync {
    private static final long PING_INTERVAL_SECONDS = TimeUnit.DAYS.toSeconds(1);

    private OspSync() {
    }

    public static String getAccountType(Context context) {
        return context.getPackageName() + ".ping";
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".ping";
    }

    public static Account getAccount(Context context) {
        return new Account(context.getPackageName(), getAccountType(context));
    }

    /** Whether the ping account's authenticator is registered on the device. */
    public static boolean isEnabled(Context context) {
        String type = getAccountType(context);
        for (AuthenticatorDescription description : AccountManager.get(context).getAuthenticatorTypes()) {
            if (type.equals(description.type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes sure the ping account exists and syncs daily; with logEvent (the app start) the ping
     * is also sent at once.
     */
    public static void ping(Context context, boolean logEvent) {
        Account account = getAccount(context);
        String authority = getAuthority(context);
        // False when the account exists already, which is fine.
        AccountManager.get(context).addAccountExplicitly(account, null, null);
        ContentResolver.setIsSyncable(account, authority, 1);
        ContentResolver.setSyncAutomatically(account, authority, true);
        ContentResolver.addPeriodicSync(account, authority, Bundle.EMPTY, PING_INTERVAL_SECONDS);
        if (logEvent) {
            requestSync(context, null, false);
        }
    }

    /** Asks for a sync now; a report's sync carries its subject id. */
    public static void requestSync(Context context, AppEvent subject, boolean expedited) {
        Bundle extras = new Bundle();
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, expedited);
        if (subject != null) {
            extras.putInt("subject", subject.subject);
        }
        ContentResolver.requestSync(getAccount(context), getAuthority(context), extras);
    }
}
