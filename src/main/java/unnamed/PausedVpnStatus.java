/*
 * VPN widget status for a paused subscription, with a yellow background, a paused label and
 * colour, and a tap-to-resume subtitle.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;

public final class PausedVpnStatus extends VpnWidgetStatus {
    public PausedVpnStatus(int index, String title) {
        super(title, R.drawable.rounded_background_yellow, R.string.manage_subscription_paused, R.color.vpn_pro_widget_status_text_color_paused, index, 0);
    }

    @Override
    public String getSubtitle(Context context) {
        // The subtitle ignores the title and index and is always the same string.
        return context.getString(R.string.vpn_tap_to_resume);
    }

    @Override
    public int getToggleAction() {
        // The toggle button always toggles the VPN (action 0), to resume it.
        return 0;
    }
}
