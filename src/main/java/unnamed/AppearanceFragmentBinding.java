package unnamed;

import android.view.View;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

/**
 * The views of the appearance settings screen that DispatchingCallback kind 3 updates: the labs
 * row and its switch, the main switch, the optional section with its switch and two value rows.
 */
public final class AppearanceFragmentBinding {
    public final View root;
    public final View labsContainer;
    public final Toggle labsSwitch;
    public final Toggle mainSwitch;
    public final View sectionContainer;
    public final Toggle sectionSwitch;
    public final StatusButton firstValue;
    public final StatusButton secondValue;

    public AppearanceFragmentBinding(View root, View labsContainer, OperaSwitch labsSwitch, OperaSwitch mainSwitch,
            View sectionContainer, OperaSwitch sectionSwitch, StatusButton firstValue, StatusButton secondValue) {
        this.root = root;
        this.labsContainer = labsContainer;
        this.labsSwitch = new Toggle(labsSwitch);
        this.mainSwitch = new Toggle(mainSwitch);
        this.sectionContainer = sectionContainer;
        this.sectionSwitch = new Toggle(sectionSwitch);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /** A switch row shown from the screen's state: set without firing its change listener. */
    public static final class Toggle {
        public final OperaSwitch view;

        public Toggle(OperaSwitch view) {
            this.view = view;
        }

        public final void setToggled(boolean toggled) {
            view.setCheckedSilently(toggled);
        }

        public final void setToggleEnabled(boolean enabled) {
            view.setEnabled(enabled);
        }
    }
}
