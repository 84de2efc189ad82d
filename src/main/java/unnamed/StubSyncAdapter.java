package unnamed;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

/**
 * The sync adapter of the ping account (with StubAccountAuthenticator): the system runs its syncs,
 * which starts the app's process; there is no data to move, so a sync ends at once without
 * errors.
 */
public final class StubSyncAdapter extends AbstractThreadedSyncAdapter {
    public StubSyncAdapter(Context context) {
        super(context, true);
    }

    @Override
    public final void onPerformSync(Account account, Bundle extras, String authority,
            ContentProviderClient provider, SyncResult syncResult) {
        // Nothing to transfer: the sync only wakes the app.
    }
}
