/*
 * Presents a sheet-style popup for the UI request coordinator. A SheetPresenter builds its view,
 * leaves dismissal to its SheetHost, and relays the host's dismissals to its own listeners after
 * running onFinished. SheetFactory is the dialog-host side: create builds a host and a sheet and
 * hooks the sheet's dismissal to finish, which reports the request as dismissed to the
 * coordinator.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.browser.Tab;
import com.opera.android.ui.DismissNotifier;
import com.opera.android.ui.UiRequestCoordinator;

abstract public class SheetPresenter extends DismissNotifier
        implements UiRequestCoordinator.PopupRequest {

    public final SheetHost host;

    /**
     * host must be a SheetOwner. Its dismiss notifier is forwarded: onFinished runs first, then
     * this presenter's listeners hear of the dismissal.
     */
    public SheetPresenter(SheetHost host) {
        this.host = host;
        this.host.dismissNotifier.addListener(reason -> {
            onFinished(reason);
            notifyDismissed(reason);
        });
    }

    /** Runs when the sheet is dismissed, before the listeners are told; nothing by default. */
    public void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
    }

    public abstract View createView(Context context);

    public final Context getContext2() {
        return this.host.getContext();
    }

    @Override
    public final void dismissWith(UiRequestCoordinator.UiRequest.DismissReason reason) {
        // The reason is stored on the host before its dismisser runs, so the dismissal started by
        // this call carries the reason.
        SheetHost owner = this.host;
        owner.dismissReason = reason;
        owner.dismisser.dismiss();
    }

    public static abstract class SheetFactory implements UiRequestCoordinator.DialogHost {

        private boolean mFinished;
        private UiRequestCoordinator.DismissRequester mRequestDismisser;

        public abstract SheetPresenter createSheet(SheetHost host, Tab tab);

        /**
         * Returns a DefaultSheetHost unless a subclass supplies another host.
         */
        public SheetHost createSheetHost(Context context) {
            return new DefaultSheetHost(context);
        }

        public final SheetPresenter create(Context context, Tab tab) {
            SheetPresenter sheet = this.createSheet(this.createSheetHost(context), tab);
            // Any dismissal of the sheet reaches finish, which ties the sheet's lifetime to this
            // request.
            sheet.listeners.addListener(this::finish);
            return sheet;
        }

        public void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
        }

        /**
         * Runs at most once: later calls are ignored once mFinished is set. setRequestDismisser
         * must have been called before the first call.
         */
        @Override
        public final void finish(UiRequestCoordinator.UiRequest.DismissReason reason) {
            if (!this.mFinished) {
                this.mFinished = true;
                this.onFinished(reason);
                this.mRequestDismisser.onRequestDismissed(this, reason);
            }
        }

        @Override
        public boolean isFinished() {
            return this.mFinished;
        }

        @Override
        public final void setRequestDismisser(UiRequestCoordinator.DismissRequester requester) {
            this.mRequestDismisser = requester;
        }
    }
}
