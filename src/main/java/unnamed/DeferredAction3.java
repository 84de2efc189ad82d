/*
 * Deferred popup action whose two Object slots are read by kind: kind 0 treats them as an event
 * sink and a context and shows a popup dialog, and every other kind treats them as an activity and
 * an update-check result.
 */
package unnamed;

import android.content.Context;

import com.opera.android.BaseBrowserActivity;
import com.opera.android.FragmentRequest;

public final class DeferredAction3 implements PopupPresenter.Action {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public DeferredAction3(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BrowserEventSink sink = (BrowserEventSink) primary;
                Context context = (Context) secondary;
                // The event is sent before the dialog fragment is created and shown.
                sink.onEvent(EventKind.SHOW_DIALOG);
                PopupDialogFragment fragment = new PopupDialogFragment();
                FragmentRequest.forFragmentWithId(fragment, 4099).showOn(context);
                return;
            default:
                BaseBrowserActivity activity = (BaseBrowserActivity) primary;
                // The result is cast before the activity null check, so a wrong type for it throws
                // even when the activity is null.
                UpdateChecker.Result options = (UpdateChecker.Result) secondary;
                // The VPN failure popup's update action (VpnFailureDialogs): the flexible update
                // flow starts. A null activity makes this action a no-op.
                if (activity != null) {
                    options.manager.startFlexibleUpdate(activity, true);
                }
                return;
        }

    }
}
