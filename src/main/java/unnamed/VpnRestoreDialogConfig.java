/*
 * Configures the alert shown after a VPN restore purchase succeeds: title, message, premium theme,
 * banner background and icon, and button texts, with priority 4. Only the positive button has a
 * handler here, and it turns the VPN on. isRequestValid ties the alert to the VPN's current
 * enabled state.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.browser.Tab;
import com.opera.android.vpn.VpnController;

public final class VpnRestoreDialogConfig extends AlertIconModel {
    public final VpnController vpnManager;

    public VpnRestoreDialogConfig(VpnController vpnManager) {
        super(0);
        this.vpnManager = vpnManager;
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.not_now_button);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.vpn_enable_button);
    }

    @Override
    public final int getTheme() {
        return R.style.Opera_ThemeOverlay_Dialog_Alert_Premium;
    }

    /**
     * A request counts as valid only while the VPN is not enabled yet.
     */
    @Override
    public final boolean isRequestValid(Tab activeTab) {
        return !vpnManager.state.enabled;
    }

    @Override
    public final CharSequence getMessage(Context context) {
        return context.getString(R.string.subscription_vpn_restore_purchase_success_dialog_message);
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.subscription_vpn_restore_purchase_success_dialog_title);
    }

    @Override
    public final Integer getPriority() {
        return 4;
    }

    @Override
    public final Integer getHeaderBackground(Context context) {
        // Both banner values resolve theme attributes on the given context, passing 0 as the
        // fallback argument.
        return ThemeAttributes2.resolveResourceId(context, R.attr.premiumRestorePurchaseDialogBannerBackground, 0);
    }

    @Override
    public final Integer getIconResId(Context context) {
        return ThemeAttributes2.resolveResourceId(context, R.attr.premiumRestorePurchaseDialogBannerDrawable, 0);
    }

    @Override
    public final void onPositiveButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
        vpnManager.setVpnEnabled(true);
    }
}
