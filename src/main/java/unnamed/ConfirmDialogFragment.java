package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A confirmation dialog: its button (ClickListenerE's default kind) closes it and then runs
 * onDismiss, when set.
 */
public class ConfirmDialogFragment extends DialogFragment {
    public Runnable onDismiss;
}
