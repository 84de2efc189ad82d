package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog asking to confirm enabling password sync for a logged-in account (SyncHintCard's
 * password action queues it in a ConfirmDialogRequest).
 */
public class SyncConfirmDialog extends DialogFragment {
}
