package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;

/** The VPN Pro promotion dialog of the VPN settings; its button opens the premium page. */
public final class VpnPremiumDialogUiRequest extends DialogDefinition {
    /** The entry point the premium page is told it was opened from. */
    public static final int SOURCE = 0;

    public final FragmentHost premiumHost;

    public VpnPremiumDialogUiRequest(FragmentHost premiumHost) {
        super(false);
        this.premiumHost = premiumHost;
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        builder.setTitle(R.string.vpn_premium_promotion_title);
        builder.setMessage(R.string.vpn_premium_promotion_text);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.vpn_premium_promotion_button);
    }

    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        this.premiumHost.open(SOURCE);
    }
}
