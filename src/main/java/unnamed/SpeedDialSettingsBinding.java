package unnamed;

import android.widget.LinearLayout;

import com.opera.android.custom_views.OperaSwitch;

/** The views of the speed dial settings screen (fragment_speed_dial_settings). */
public final class SpeedDialSettingsBinding {
    public final LinearLayout root;
    public final OperaSwitch enabledSwitch;
    public final OperaSwitch largeIconsSwitch;
    public final OperaSwitch addToSpeedDialSwitch;
    public final OperaSwitch otherSpeedDialsSwitch;
    /** The options shown only while speed dial is on. */
    public final LinearLayout subOptionsGroup;

    public SpeedDialSettingsBinding(LinearLayout root, OperaSwitch enabledSwitch, OperaSwitch largeIconsSwitch,
                                    OperaSwitch addToSpeedDialSwitch, OperaSwitch otherSpeedDialsSwitch,
                                    LinearLayout subOptionsGroup) {
        this.root = root;
        this.enabledSwitch = enabledSwitch;
        this.largeIconsSwitch = largeIconsSwitch;
        this.addToSpeedDialSwitch = addToSpeedDialSwitch;
        this.otherSpeedDialsSwitch = otherSpeedDialsSwitch;
        this.subOptionsGroup = subOptionsGroup;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
