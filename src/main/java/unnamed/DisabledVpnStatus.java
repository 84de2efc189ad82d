package unnamed;

import com.browser.operb.R;

/**
 * The VPN widget's status while the VPN is off: a red badge saying the device is not protected,
 * with the selected location if there is one.
 */
public final class DisabledVpnStatus extends VpnWidgetStatus {
    public DisabledVpnStatus(int index, int state, String locationCode) {
        super(locationCode, R.drawable.rounded_background_red, R.string.device_not_protected,
                R.color.vpn_pro_widget_status_text_color_disabled, index, state);
    }
}
