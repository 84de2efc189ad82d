package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Reads a split install session's state from the bundle the Play store's install service sends
 * with each update.
 */
public final class SessionStateParser {
    private SessionStateParser() {
    }

    /** The session state the bundle describes; missing numbers read as 0, missing lists as null. */
    public static SplitSessionStateImpl fromBundle(Bundle bundle) {
        ArrayList<Intent> splitFileIntents = bundle.getParcelableArrayList("split_file_intents");
        return new SplitSessionStateImpl(
                bundle.getInt("session_id"),
                bundle.getInt("status"),
                bundle.getInt("error_code"),
                bundle.getLong("bytes_downloaded"),
                bundle.getLong("total_bytes_to_download"),
                bundle.getStringArrayList("module_names"),
                bundle.getStringArrayList("languages"),
                (PendingIntent) bundle.getParcelable("user_confirmation_intent"),
                splitFileIntents);
    }
}
