package unnamed;

import android.widget.LinearLayout;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

/** The views of the gestures and shortcuts settings page. */
public final class FragmentGestureShortcutSettingsBinding {
    public final LinearLayout root;
    public final OperaSwitch settingsOpenMenu;
    public final StatusButton settingsShortcutAddressBar;
    public final OperaSwitch settingsShowScrollHandleWebpages;
    public final OperaSwitch settingsTabNavigation;

    public FragmentGestureShortcutSettingsBinding(LinearLayout root, OperaSwitch settingsOpenMenu,
                                                  StatusButton settingsShortcutAddressBar,
                                                  OperaSwitch settingsShowScrollHandleWebpages, OperaSwitch settingsTabNavigation) {
        this.root = root;
        this.settingsOpenMenu = settingsOpenMenu;
        this.settingsShortcutAddressBar = settingsShortcutAddressBar;
        this.settingsShowScrollHandleWebpages = settingsShowScrollHandleWebpages;
        this.settingsTabNavigation = settingsTabNavigation;
    }
}
