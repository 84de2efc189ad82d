package unnamed;

import android.content.Context;

import com.browser.operb.R;

public final class PausedVpnStatus extends VpnStatus {
    /**
     * Forwards index; the last superclass argument is always 0.
     */
    public PausedVpnStatus(int index, String title) {
        super(title, R.drawable.rounded_background_yellow, R.string.manage_subscription_paused, R.color.vpn_pro_widget_status_text_color_paused, index, 0);
    }

    @Override
    public String getStatusText(Context context) {
        // Shows the tap-to-resume text instead of the paused label.
        return context.getString(R.string.vpn_tap_to_resume);
    }

    @Override
    public int getIndicator() {
        // Indicator is always 0.
        return 0;
    }
}
