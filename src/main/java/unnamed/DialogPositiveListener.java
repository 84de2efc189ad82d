/*
 * Forwards the owning request's id to the request's listener on click. Both are read at click
 * time, so later changes apply, and a null listener makes the click a no-op.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogPositiveListener implements DialogInterface.OnClickListener {
    public final CancelableRequest owner;

    public DialogPositiveListener(CancelableRequest request) {
        this.owner = request;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestId = this.owner.requestId;
        IntEventListener listener = this.owner.listener;
        if (listener != null) {
            listener.onEvent(requestId);
        }
    }
}
