/*
 * Forwards a dialog cancel to the host request's listener, passing the request's code; when the
 * listener is null, the cancel is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final CancelableRequest host;

    public CancelListener(CancelableRequest host) {
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        CancelableRequest req = this.host;
        int code = req.code;
        IntEventListener l = req.listener;
        if (l != null) {
            l.onEvent(code);
        }
    }
}
