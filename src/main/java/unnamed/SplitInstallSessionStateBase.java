package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.List;

/**
 * The state of a split (feature module) install session as the install service reports it: the
 * session, its status and error, how far the download is, the modules and languages it installs,
 * the intent that asks the user to confirm, and the split files' intents.
 */
public abstract class SplitInstallSessionStateBase {
    public abstract int sessionId();

    public abstract int status();

    public abstract int errorCode();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();

    public abstract List<String> moduleNamesNullable();

    public abstract List<String> languagesNullable();

    public abstract List<Intent> splitFileIntents();

    public abstract PendingIntent resolutionIntent();
}
