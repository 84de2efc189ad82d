package unnamed;

import android.content.Context;

/**
 * What the VPN home screen widget shows: the status badge (background, text, text colour), the
 * location (name and flag icon) and the VPN state (0 off, 1 connecting, 2 on), and what its taps
 * do: action 0 toggles the VPN, any other action opens the browser.
 */
public abstract class VpnWidgetStatus {
    public final String locationName;
    public final int backgroundResId;
    public final int textResId;
    public final int textColorResId;
    public final int locationIconResId;
    public final int state;

    protected VpnWidgetStatus(String locationName, int backgroundResId, int textResId, int textColorResId,
            int locationIconResId, int state) {
        this.locationName = locationName;
        this.backgroundResId = backgroundResId;
        this.textResId = textResId;
        this.textColorResId = textColorResId;
        this.locationIconResId = locationIconResId;
        this.state = state;
    }

    public final boolean hasLocation() {
        return locationName != null;
    }

    /** The line under the location name; none unless a status has one. */
    public String getSubtitle(Context context) {
        return null;
    }

    /** The toggle button toggles the VPN while a location is known, else opens the browser. */
    public int getToggleAction() {
        return hasLocation() ? 0 : 1;
    }

    /** The rest of the widget opens the browser. */
    public int getContainerAction() {
        return 1;
    }
}
