package unnamed;

import android.content.Context;

import com.browser.operb.R;

/**
 * The VPN widget while the VPN connects (state 1): a yellow "Connecting…" badge, and a "Still
 * connecting…" line once the connection is found to be slow.
 */
public final class ConnectingVpnStatus extends VpnWidgetStatus {
    public final boolean slowConnection;

    public ConnectingVpnStatus(String locationCode, int flagIcon, boolean slowConnection) {
        super(locationCode, R.drawable.rounded_background_yellow, R.string.vpn_status_connecting,
                R.color.vpn_pro_widget_status_text_color_connecting, flagIcon, 1);
        this.slowConnection = slowConnection;
    }

    @Override
    public String getSubtitle(Context context) {
        return slowConnection ? context.getString(R.string.vpn_status_still_connecting) : null;
    }
}
