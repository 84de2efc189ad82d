/*
 * Keeps the main menu header and sync item in step with account state events. A signed-out state,
 * or a signed-in state with both names empty, shows the guest title and personalize prompt with
 * sync state 1. A signed-in state shows its names as title and subtitle. An anonymous state shows
 * the guest header but keeps its reported sync status. updateSyncState then sets the caption,
 * status label and themed colours, and a pending state changes nothing.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.custom_views.CornerRadiusLayout;
import com.opera.android.custom_views.FadingTextView;
import com.opera.android.custom_views.StylingTextView;

public final class SyncMenuItemBinder implements AccountState.Listener {

    public final EventSink<AccountState.Action> sink;
    public final MainMenuHeaderBinding views;

    public SyncMenuItemBinder(EventSink<AccountState.Action> sink, MainMenuHeaderBinding views) {
        this.sink = sink;
        this.views = views;
        ViewUtils.applyTheme(views.header.container, new HeaderThemeCallback(this, 1));
    }

    @Override
    public final void onSignedOut(AccountState.SignedOut signedOut) {
        showGuestState();
    }

    @Override
    public final void onSignedIn(AccountState.SignedIn signedIn) {
        if (signedIn.displayName.isEmpty() && signedIn.accountName.isEmpty()) {
            showGuestState();
            return;
        }
        // Real account names stay on one line, while the guest prompt may wrap.
        getSubtitleView().setSingleLine(true);
        if (signedIn.displayName.isEmpty()) {
            // With no display name, the account name becomes the title and the subtitle is cleared
            // so text from an earlier state does not remain.
            getSubtitleView().setText("");
            views.header.title.setText(signedIn.accountName);
        } else {
            getSubtitleView().setText(signedIn.accountName);
            views.header.title.setText(signedIn.displayName);
        }
        // The account name becomes the sync item's caption only when the status is 0.
        updateSyncState(signedIn.syncStatus, signedIn.accountName);
    }

    @Override
    public final void onPending(AccountState.Pending pending) {
    }

    public final FadingTextView getSubtitleView() {
        return this.views.header.subtitle;
    }

    public final void showGuestState() {
        this.views.header.title.setText(R.string.sync_title_guest);
        getSubtitleView().setSingleLine(false);
        getSubtitleView().setText(R.string.main_menu_personalize_account);
        // The guest state always uses state 1, which captions the sync item with the sign-in
        // prompt.
        updateSyncState(1, "");
    }


    public final void updateSyncState(int state, String subtitle) {
        MainMenuHeaderBinding views = this.views;
        // A state other than 0, 1 or 2 leaves all three values at 0, so setText and both colour
        // lookups receive 0.
        int statusText = 0;
        int backgroundAttr = 0;
        int textColorAttr = 0;
        // State 0 is sync on, 1 is sync off, and 2 is paused and asks the user to sign in again.
        // Each picks a caption, a status string and matching background and text colour
        // attributes.
        if (state == 0) {
            ((StylingTextView) views.syncItem.item.binding.caption).setText(subtitle);
            statusText = R.string.main_menu_sync_on;
            backgroundAttr = R.attr.mainMenuSheetSyncBackgroundEnabled;
            textColorAttr = R.attr.mainMenuSheetSyncTextEnabled;
        } else if (state == 1) {
            ((StylingTextView) views.syncItem.item.binding.caption).setText(R.string.accounts_sign_in);
            statusText = R.string.main_menu_sync_off;
            backgroundAttr = R.attr.mainMenuSheetSyncBackgroundDisabled;
            textColorAttr = R.attr.mainMenuSheetSyncTextDisabled;
        } else if (state == 2) {
            ((StylingTextView) views.syncItem.item.binding.caption).setText(R.string.sync_account_upgraded_sign_in_again_menu_title);
            statusText = R.string.sync_account_upgraded_sign_in_again_menu_title;
            backgroundAttr = R.attr.mainMenuSheetSyncBackgroundPaused;
            textColorAttr = R.attr.mainMenuSheetSyncTextPaused;
        }
        views.header.syncStatus.setText(statusText);
        CornerRadiusLayout cornerRadiusLayout = views.header.syncStatusBackground;
        // Each colour is resolved against its own view's context, so the current theme of that
        // view decides the value.
        cornerRadiusLayout.setBackgroundColor(ThemeAttributes2.resolveColorWithDefault(cornerRadiusLayout.getContext(), backgroundAttr));
        StylingTextView stylingTextView = views.header.syncStatus;
        stylingTextView.setTextColor(ThemeAttributes2.resolveColorWithDefault(stylingTextView.getContext(), textColorAttr));
    }

    @Override
    public final void onAnonymous(AccountState.Anonymous anonymous) {
        MainMenuHeaderBinding views = this.views;
        views.header.title.setText(R.string.sync_title_guest);
        getSubtitleView().setSingleLine(false);
        getSubtitleView().setText(R.string.main_menu_personalize_account);
        // Here the caption argument is the connected-status string, and it appears on the sync
        // item only when the anonymous status is 0.
        updateSyncState(anonymous.syncStatus, views.root.getResources().getString(R.string.vpn_status_connected));
    }
}
