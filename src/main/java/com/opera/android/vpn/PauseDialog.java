/*
 * Shows a titled option list that pauses the VPN for 5 minutes, 30 minutes or 1 hour. Picking an
 * option records a pause deadline and turns off VPN permission. Factory builds the dialog for a
 * sheet host. createView adds the options after the base view exists, and onOptionClicked acts on
 * the chosen option's duration.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.browser.Tab;

import java.util.concurrent.TimeUnit;

import unnamed.MenuEntry;
import unnamed.OptionItem;
import unnamed.PauseController;
import unnamed.SheetHost;
import unnamed.SheetOwner;
import unnamed.SheetPresenter;

public final class PauseDialog extends OptionItem {
    /**
     * A menu entry that carries a pause length in milliseconds and a ready-made label. Its value,
     * icon and description are all 0, so only the label tells entries apart.
     */
    public static final class PauseOption implements MenuEntry {
        public final long durationMillis;
        public final String label;

        public static PauseOption forMinutes(Resources resources, int minutes) {
            // Example: 30 minutes becomes 1,800,000 ms, and the label nests the plural minutes
            // text inside the pause-for format string.
            long millis = TimeUnit.MINUTES.toMillis((long) minutes);
            return new PauseOption(millis, resources.getString(R.string.vpn_pause_for_duration, new Object[]{resources.getQuantityString(R.plurals.duration_minutes, minutes, new Object[]{Integer.valueOf(minutes)})}));
        }

        public PauseOption(long durationMillis, String label) {
            this.durationMillis = durationMillis;
            this.label = label;
        }

        @Override
        public final String getLabel(Resources resources) {
            return this.label;
        }

        @Override
        public final int getValue() {
            return 0;
        }

        @Override
        public final int getIcon() {
            return 0;
        }

        @Override
        public final int getDescription() {
            return 0;
        }
    }

    public static final class Factory extends SheetPresenter.SheetFactory {
        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            return new PauseDialog(sheetHost);
        }
    }

    public PauseDialog(SheetHost host) {
        super((SheetOwner) host, ((SheetOwner) host).getContext().getString(R.string.vpn_pause_dialog_title), false);
    }

    @Override
    public final View createView(Context context) {
        View createView = super.createView(context);
        Resources resources = context.getResources();
        addOption(PauseOption.forMinutes(resources, 5));
        addOption(PauseOption.forMinutes(resources, 30));
        // The hour option is built directly, not through forMinutes, so its label uses the hours
        // plural: 3,600,000 ms labelled with one hour.
        long millis = TimeUnit.HOURS.toMillis(1);
        addOption(new PauseOption(millis, resources.getString(R.string.vpn_pause_for_duration, new Object[]{resources.getQuantityString(R.plurals.duration_hours, 1, new Object[]{Integer.valueOf(1)})})));
        return createView;
    }

    @Override
    public final boolean isOptionChecked(MenuEntry menuEntry) {
        // No entry is ever shown as checked.
        return false;
    }

    @Override
    public final void onOptionClicked(MenuEntry menuEntry) {
        PauseController pauseController = OperaApplication.fromContext(getContext2()).getVpnManager().pauseController;
        // The deadline uses the elapsedRealtime clock, which keeps counting through deep sleep and
        // ignores wall-clock changes. Example: 5 minutes clicked at elapsedRealtime 10,000 gives
        // 310,000. The cast holds because createView adds only PauseOption entries.
        pauseController.pauseUntil(((PauseOption) menuEntry).durationMillis + SystemClock.elapsedRealtime());
        // Once the deadline is recorded, VPN use is switched off through the pause controller's
        // VPN reference.
        pauseController.vpn.setVpnAllowed(false);
    }
}
