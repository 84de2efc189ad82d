/*
 * VPN tooltip variant that promotes an account after the change-location tooltip has been closed.
 * It is available only when its own closed flag is unset, the change-location tooltip is marked
 * closed, and more than 20 hours have passed since the stored close timestamp. It anchors to the
 * omnibar's VPN button, which it returns only while the omnibar is minimized.
 */
package com.opera.android.premium.opera_account_promotion;

import android.content.SharedPreferences;

import com.opera.android.GeneralPrefs;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.vpn.VpnTooltip;

import java.util.concurrent.TimeUnit;

public final class OperaAccountPromotionTooltip extends VpnTooltip {
    /** The promotion's service; register() clears its listener. */
    public final Service service = new Service();

    /** Holds the one listener told of the promotion (none by default). */
    public static final class Service {
        public Runnable listener;

        public void setListener(Runnable listener) {
            this.listener = listener;
        }
    }

    @Override
    public final boolean isAvailable() {
        SharedPreferences prefs = GeneralPrefs.getInstance(context).prefs;
        boolean closed = prefs.getBoolean("vpn.tooltip_premium.opera_account_promotion", false);
        boolean changeLocationClosed = prefs.getBoolean("vpn.tooltip_premium.change_location_closed", false);
        boolean expired = false;
        long now = System.currentTimeMillis();
        // Example: a close stored at time T makes the tooltip available once now exceeds T plus
        // 72,000,000 ms; a missing timestamp reads as 0, so it counts as expired.
        long expireTime = TimeUnit.HOURS.toMillis(20);

        if (now > prefs.getLong("vpn.tooltip_premium.change_location_closed_timestamp", 0) + expireTime) {
            expired = true;
        }
        return !closed && changeLocationClosed && expired;
    }

    @Override
    public final boolean isToolbarVisible() {
        throw null;
    }

    @Override
    public final OmniButtonView getButton() {
        OmniBar omniBar = this.omniBar;
        // When the omnibar is not minimized there is no button to anchor to, so null is returned.
        return omniBar.isMinimized() ? omniBar.getVpnButton() : null;
    }

    @Override
    public final void register() {
        super.register();
        this.service.setListener(null);
    }

    @Override
    public final void unregister() {
        super.unregister();
        throw null;
    }

    protected OperaAccountPromotionTooltip() {
        super(null, null, null, null, null, null, null, null);
    }
}
