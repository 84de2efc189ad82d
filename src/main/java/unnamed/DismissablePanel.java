/*
 * Base for panels shown through UiRequestCoordinator. PanelFactory is the request: it creates the
 * panel and, when finished, reports itself to the dismisser it was given. The panel's own dismiss
 * notifies listeners through DismissNotifier. Each side guards with its own flag, so its work runs
 * at most once.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.ui.DismissNotifier;
import com.opera.android.ui.UiRequestCoordinator;

public abstract class DismissablePanel extends DismissNotifier {
    public boolean dismissed;

    public abstract static class PanelFactory implements UiRequestCoordinator.UiRequest {
        public UiRequestCoordinator.DismissRequester dismisser;
        /**
         * Set by the first finish, so later finish calls do nothing.
         */
        public boolean finished;

        public abstract DismissablePanel createPanel(Context context);

        public abstract int getPanelId();

        public void onFinished(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
        }

        @Override
        public final void setRequestDismisser(UiRequestCoordinator.DismissRequester dismissRequester) {
            this.dismisser = dismissRequester;
        }

        /**
         * By default any request may be dismissed; subclasses can override this.
         */
        public boolean canDismiss() {
            return true;
        }

        @Override
        public final void finish(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
            if (!this.finished) {
                this.finished = true;
                // setRequestDismisser must have been called first, because the dismisser is used
                // without a null check. It is told before the onFinished hook runs.
                this.dismisser.onRequestDismissed(this, dismissReason);
                onFinished(dismissReason);
            }
        }
    }

    public abstract View createView(Context context);

    @Override
    public final void dismiss(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
        // Repeated dismiss calls notify listeners only once.
        if (!this.dismissed) {
            this.dismissed = true;
            notifyDismiss(dismissReason);
        }
    }
}
