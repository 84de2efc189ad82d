package unnamed;

import android.view.View;

import com.opera.android.settings.StatusButton;

/** The views of a status settings screen: its badge, summary, detail and footer rows. */
public final class StatusSettingsBinding {
    public final View root;
    public final StatusButton badgeButton;
    public final StatusButton summaryButton;
    public final StatusButton detailButton;
    public final StatusButton footerButton;

    public StatusSettingsBinding(View root, StatusButton badgeButton, StatusButton summaryButton,
                                 StatusButton detailButton, StatusButton footerButton) {
        this.root = root;
        this.badgeButton = badgeButton;
        this.summaryButton = summaryButton;
        this.detailButton = detailButton;
        this.footerButton = footerButton;
    }

    public View getRoot() {
        return root;
    }
}
