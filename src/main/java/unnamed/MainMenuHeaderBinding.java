package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.browser.operb.R;
import com.opera.android.custom_views.CornerRadiusLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.widget.MenuSettingsListItem;

/**
 * The views of the main menu's header: its top row (profile with avatar and text, buttons, exit),
 * the card with the account header, the sync row, and the extra and buttons rows.
 */
public final class MainMenuHeaderBinding {
    public final LinearLayout root;
    public final MenuRowBinding headerRow;
    public final StylingImageButton exitButton;
    public final ProgressBar exitProgress;
    public final LinearLayout extraRow;
    public final LinearLayout buttonsRow;
    public final StylingImageButton firstButton;
    public final StylingImageButton secondButton;
    public final StylingTextView headerText;
    public final ProfileBinding profile;
    public final CornerRadiusLayout headerCard;
    public final AccountHeaderViews header;
    public final SyncItemViews syncItem;
    /** The header's indicator text, shown while there is something to tell (VisibilityCallback). */
    public final StylingTextView indicator;

    public MainMenuHeaderBinding(LinearLayout root, MenuRowBinding headerRow, StylingImageButton exitButton,
            ProgressBar exitProgress, LinearLayout extraRow, LinearLayout buttonsRow) {
        this.root = root;
        this.headerRow = headerRow;
        this.exitButton = exitButton;
        this.exitProgress = exitProgress;
        this.extraRow = extraRow;
        this.buttonsRow = buttonsRow;
        this.firstButton = (StylingImageButton) MainMenuContentBinding.find(root, R.id.first_button);
        this.secondButton = (StylingImageButton) MainMenuContentBinding.find(root, R.id.second_button);
        this.headerText = (StylingTextView) MainMenuContentBinding.find(root, R.id.header_text);
        this.profile = ProfileBinding.bind(MainMenuContentBinding.find(root, R.id.profile));
        this.headerCard = (CornerRadiusLayout) MainMenuContentBinding.find(root, R.id.header_card);
        this.header = AccountHeaderViews.bind(MainMenuContentBinding.find(root, R.id.account_header));
        this.syncItem = new SyncItemViews((MenuSettingsListItem) MainMenuContentBinding.find(root, R.id.sync_item));
        this.indicator = (StylingTextView) MainMenuContentBinding.find(root, R.id.indicator);
    }

    public static MainMenuHeaderBinding bind(View view) {
        return new MainMenuHeaderBinding((LinearLayout) view,
                new MenuRowBinding(MainMenuContentBinding.find(view, R.id.header_row)),
                (StylingImageButton) MainMenuContentBinding.find(view, R.id.exit_button),
                (ProgressBar) MainMenuContentBinding.find(view, R.id.exit_progress),
                (LinearLayout) MainMenuContentBinding.find(view, R.id.extra_row),
                (LinearLayout) MainMenuContentBinding.find(view, R.id.buttons_row));
    }
}
