/*
 * Tears down a hover hint subscriber once its UI request is dismissed: it flags the subscriber as
 * dismissed, detaches the hover listener from the bound root view and cancels the pending work
 * with false passed to cancel.
 */
package unnamed;

import com.opera.android.ui.DismissNotifier;
import com.opera.android.ui.UiRequest;

public final class DismissListener implements DismissNotifier.DismissListener {
    public final HoverHint.Subscriber holder;

    public DismissListener(HoverHint.Subscriber subscriber) {
        this.holder = subscriber;
    }

    @Override
    public final void onDismissed(UiRequest.Result.DismissReason dismissReason) {
        HoverHint.Subscriber subscriber = this.holder;
        subscriber.dismissed = true;
        subscriber.binding.getRoot().view.setOnHoverListener(null);
        subscriber.pending.cancel(false);
    }
}
