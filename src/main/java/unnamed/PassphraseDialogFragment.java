package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The sync passphrase entry dialog (SyncHintCard's password action asks for the passphrase with
 * it while sync is stopped).
 */
public class PassphraseDialogFragment extends DialogFragment {
}
