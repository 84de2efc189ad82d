package unnamed;

import android.content.Context;

import com.opera.android.BaseBrowserActivity;

public final class DeferredAction3 implements PopupPresenter.Action {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The meaning of primary and secondary depends on kind. Kind 0 expects a BrowserEventSink and
     * a Context. Other kinds expect an activity and options.
     */
    public DeferredAction3(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 (PopupDialogFragment) has no maker in the tree or the first commit: it went with its
            // missing class.
            default:
                BaseBrowserActivity activity = (BaseBrowserActivity) primary;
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
