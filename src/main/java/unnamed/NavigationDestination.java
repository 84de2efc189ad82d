package unnamed;

import com.browser.operb.R;

/** A destination of the messengers' navigation panel: its title and icon. */
public final class NavigationDestination {
    /** The panel's settings. */
    public static final NavigationDestination SETTINGS =
            new NavigationDestination(R.string.settings_title, R.drawable.ic_material_settings);

    public final int titleRes;
    public final int iconRes;

    public NavigationDestination(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
