package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

/**
 * Base of the cast controller dialog fragments: the subclass makes the dialog (createDialog), and
 * can close itself (dismissInternal) and reach the activity it is shown in (getHostActivity).
 */
public abstract class MediaRouteDialogBase extends MediaRouteControllerDialogFragment {

    /** Makes the controller dialog this fragment shows. */
    public abstract MediaRouteControllerDialog createDialog(Context context);

    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
        return createDialog(context);
    }

    /** The activity the fragment is attached to, or null when detached. */
    public final Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Closes the fragment. allowStateLoss closes it even after the host saved its state;
     * fromOnDismiss tells that the dialog itself is already going, so only the fragment is removed.
     */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (getFragmentManager() == null) {
            return;
        }
        if (allowStateLoss || fromOnDismiss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
