/*
 * Handles a click on the VPN tooltip's button in three steps: it records the click with the
 * tracker, dismisses the tooltip as a user interaction, and then passes the view to the configured
 * click listener. Because the forwarded click runs last, the tooltip is already dismissed when
 * that listener acts.
 */
package unnamed;

import android.view.View;

import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.vpn.VpnBubbleTooltip;

public final class VpnButtonClickListener implements View.OnClickListener {
    public final VpnBubbleTooltip.TrackingListener stateListener;
    public final VpnBubbleTooltip.ActionConfig clickListener;
    public final VpnBubbleTooltip vpnHandler;

    public VpnButtonClickListener(VpnBubbleTooltip vpnHandler, VpnBubbleTooltip.TrackingListener stateListener, VpnBubbleTooltip.ActionConfig clickListener) {
        this.vpnHandler = vpnHandler;
        this.stateListener = stateListener;
        this.clickListener = clickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Logged as the target click; the tracker then leaves, so the dismissal below logs nothing more.
        this.stateListener.track(TooltipTracker.TrackingAction.CLICK_TARGET);
        this.vpnHandler.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
        this.clickListener.listener.onClick(view);
    }
}
