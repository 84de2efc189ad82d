package unnamed;

import com.opera.android.custom_views.CheckBox;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.navigationpanel.NavigationPanelButton;

/**
 * The views of one checkable button of the navigation panel (layout
 * navigation_panel_checkable_button): the button itself, its badge, icon and title.
 */
public final class CheckableButton {
    public final NavigationPanelButton root;
    public final StylingImageView badge;
    public final StylingImageView icon;
    public final CheckBox title;
    /** Which layout variant the views were bound from; 0 is the only one. */
    public final int variant;

    public CheckableButton(NavigationPanelButton root, StylingImageView badge, StylingImageView icon,
                           CheckBox title, int variant) {
        this.root = root;
        this.badge = badge;
        this.icon = icon;
        this.title = title;
        this.variant = variant;
    }

    public final NavigationPanelButton getRoot() {
        return root;
    }
}
