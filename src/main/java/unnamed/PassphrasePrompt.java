package unnamed;

import android.content.Context;

import com.opera.android.FragmentRequest;
import com.opera.android.sync.SyncStateManager;

/** Asks for the sync passphrase (SyncHintCard's passphrase action). */
public final class PassphrasePrompt {
    private PassphrasePrompt() {
    }

    /**
     * Shows the passphrase dialog over the given context while sync waits for the passphrase;
     * onDone, when given, runs once it is shown.
     */
    public static void showPassphraseDialog(Context context, SyncStateManager sync, Runnable onDone) {
        FragmentRequest.forFragmentWithId(new PassphraseDialogFragment(), 4099).show(context);
        if (onDone != null) {
            onDone.run();
        }
    }
}
