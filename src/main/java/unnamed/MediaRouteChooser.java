package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;

import com.browser.operb.R;

/**
 * The cast device chooser: a dialog fragment (Dialog) shown for a DialogController, whose dialog
 * (Controller.ChooserDialog) lists the routes. Picking a route tells the controller's engine side
 * (MediaRouterItemClickListener); a while after the list is shown its size is recorded
 * (MediaRouteDeviceCountReporter).
 */
public final class MediaRouteChooser {

    private MediaRouteChooser() {
    }

    /** The chooser's fragment. */
    public static class Dialog extends MediaRouteChooserDialogFragment {
        /** The list mode the chooser dialogs are made in: 0 lists every route the selector matches. */
        public static int mode;

        /** The controller that showed this chooser; null for a fragment re-created by the system. */
        public DialogController controller;
        /** Set once a route is picked, before the dialog closes. */
        public boolean sinkSelected;

        public Dialog() {
            // Without a controller (re-created after a restart) there is no one to tell of a choice.
            new Handler().post(new Runnable() {
                @Override
                public final void run() {
                    if (Dialog.this.controller == null) {
                        dismissDialog(true, false);
                    }
                }
            });
        }

        public Dialog(DialogController controller) {
            this.controller = controller;
        }

        @Override
        public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
            return new Controller.ChooserDialog(context, this);
        }

        /**
         * Closes the chooser. allowStateLoss closes it even after the host saved its state;
         * fromOnDismiss tells that the dialog itself is already going.
         */
        public final void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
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

    /** What the chooser's fragment shows. */
    public static final class Controller {

        private Controller() {
        }

        /** The list of routes; a click on one goes to the fragment. */
        public static class ChooserDialog extends MediaRouteChooserDialog {
            /** How long after showing the list its size is recorded. */
            public static final long COUNT_DELAY_MS = 3000;

            public final Dialog owner;

            public ChooserDialog(Context context, Dialog owner) {
                super(context);
                this.owner = owner;
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                ListView list = (ListView) findViewById(R.id.mr_chooser_list);
                if (list != null) {
                    list.setOnItemClickListener(new MediaRouterItemClickListener(owner));
                }
                new Handler().postDelayed(new MediaRouteDeviceCountReporter(this), COUNT_DELAY_MS);
            }
        }
    }
}
