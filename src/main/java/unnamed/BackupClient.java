package unnamed;

import android.content.Context;

/** The block-store backup client of an app context. */
public final class BackupClient {
    public final Context context;

    public BackupClient(Context context) {
        this.context = context.getApplicationContext();
    }
}
