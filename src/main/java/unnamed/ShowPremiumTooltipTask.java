/*
 * A deferred task that pushes a code and an enabled flag into a VPN premium tooltip through its
 * presenter.
 */
package unnamed;

import com.opera.android.vpn.VpnPromotePremiumTooltip;

public final class ShowPremiumTooltipTask implements Runnable {
    public final VpnPromotePremiumTooltip.Presenter presenter;
    public final int code;
    public final boolean enabled;

    public ShowPremiumTooltipTask(VpnPromotePremiumTooltip.Presenter presenter, int code, boolean enabled) {
        this.presenter = presenter;
        this.code = code;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VpnPromotePremiumTooltip.Presenter presenter = this.presenter;
        // The presenter's pending task is cleared before the update, so while the tooltip updates
        // this task no longer counts as pending.
        presenter.pendingTask = null;
        int code = this.code;
        boolean enabled = this.enabled;
        VpnPromotePremiumTooltip tooltip = presenter.tooltip;
        tooltip.update(tooltip.new State(code, enabled));
    }
}
