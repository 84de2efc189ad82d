/*
 * A VPN widget status for the protected state. It uses the green rounded background, the
 * device_protected string and the protected text color, and passes 2 as the last argument. The
 * subtitle is always the supplied statusText, whatever the context.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;

public final class VpnProtectedStatus extends VpnWidgetStatus {
    public final String statusText;

    public VpnProtectedStatus(int entry, String text, String statusText) {
        super(text, R.drawable.rounded_background_green, R.string.device_protected, R.color.vpn_pro_widget_status_text_color_protected, entry, 2);
        this.statusText = statusText;
    }

    @Override
    public final String getSubtitle(Context context) {
        return this.statusText;
    }
}
