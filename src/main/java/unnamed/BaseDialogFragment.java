package unnamed;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment that can close itself whatever the state of its activity. */
public abstract class BaseDialogFragment extends DialogFragment {
    public static final int TYPE = 0;

    public void closeDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
