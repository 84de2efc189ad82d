/*
 * Shows a media route controller dialog as a fragment and keeps the controller, its host and its
 * delegate informed when the dialog closes. showDialog creates MediaRouteControllerDialog with
 * this launcher and dismissListener, registers the listener with the host under the tag, and shows
 * the fragment. The fragment's onDismiss then notifies the delegate, unregisters the listener and
 * clears the launcher's dialogFragment. The fragment also saves the activity's system UI state in
 * onStart and restores it in onResume.
 */
package unnamed;

import J.N;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.FrameLayout;

import org.chromium.components.media_router.BrowserMediaRouterDialogController;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.mediarouter.media.MediaRouteSelector;

public final class MediaRouteDialogLauncher extends DialogController {
    public final String sinkId;
    /**
     * Runs when the host reports the dialog dismissed: it clears the delegate's b field, then
     * passes sinkId with the delegate to N.MSLqZyD4.
     */
    public final DialogHost.DismissListener dismissListener = new DialogHost.DismissListener() {
        @Override
        public final void onDialogDismissed() {
            BrowserMediaRouterDialogController browserMediaRouterDialogController = (BrowserMediaRouterDialogController) MediaRouteDialogLauncher.this.delegate;
            browserMediaRouterDialogController.b = null;
            N.MSLqZyD4(browserMediaRouterDialogController.a, browserMediaRouterDialogController, MediaRouteDialogLauncher.this.sinkId);
        }
    };

    public static class MediaRouteControllerDialog extends MediaRouteDialogBase {
        public final DialogController.SystemUiState uiState = new DialogController.SystemUiState();
        public DialogController launcher;
        public DialogHost.DismissListener dismissCallback;

        public MediaRouteControllerDialog() {
            // Without a launcher (e.g. after re-creation) the dialog closes itself right away.
            new Handler().post(new Runnable() {
                @Override
                public final void run() {
                    MediaRouteControllerDialog.this.dismissInternal(false, false);
                }
            });
        }

        public MediaRouteControllerDialog(DialogController launcher, DialogHost.DismissListener dismissCallback) {
            new Handler();
            this.launcher = launcher;
            this.dismissCallback = dismissCallback;
        }

        @Override
        public final androidx.mediarouter.app.MediaRouteControllerDialog createDialog(Context context) {
            androidx.mediarouter.app.MediaRouteControllerDialog dialog = new androidx.mediarouter.app.MediaRouteControllerDialog(context);
            // A tap outside the dialog cancels it.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        @Override
        public final void onStart() {
            Activity activity = getHostActivity();
            DialogController.SystemUiState state = this.uiState;
            // Read before super.onStart, where DialogFragment shows its dialog, so the saved
            // values predate the dialog's window.
            state.systemUiVisibility = ((FrameLayout) activity.getWindow().getDecorView()).getSystemUiVisibility();
            state.fullscreen = (state.systemUiVisibility & 1024) != 0;
            super.onStart();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Null for a fragment made by the no-argument constructor, which then only closes
            // itself.
            if (this.launcher != null) {
                DialogController dialogController = this.launcher;
                ((BrowserMediaRouterDialogController) dialogController.delegate).a();
                dialogController.host.unregister(this.dismissCallback);
                dialogController.dialogFragment = null;
            }
        }

        @Override
        public final void onResume() {
            super.onResume();
            // Reapplies the state saved in onStart to the host activity each time the fragment
            // resumes.
            this.uiState.restore(getHostActivity());
        }
    }

    public MediaRouteDialogLauncher(String tag, MediaRouteSelector promptHost, String sinkId, DialogOptions dialogOptions) {
        super(tag, promptHost, dialogOptions);
        this.sinkId = sinkId;
    }

    @Override
    public final DialogFragment showDialog(FragmentManager fm) {
        // Only one controller dialog may exist per fragment manager: if a fragment is already
        // under this tag, nothing is shown and null is returned.
        if (fm.findFragmentByTag("androidx.mediarouter:MediaRouteControllerDialogFragment") != null) {
            return null;
        }
        DialogFragment dialogFragment = new MediaRouteControllerDialog(this, this.dismissListener);
        this.host.register(this.tag, this.dismissListener, 0);
        dialogFragment.show(fm, "androidx.mediarouter:MediaRouteControllerDialogFragment");
        // Forces the show transaction to run now, so the fragment is added before it is returned.
        fm.executePendingTransactions();
        return dialogFragment;
    }
}
