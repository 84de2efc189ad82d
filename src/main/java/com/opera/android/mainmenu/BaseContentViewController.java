/*
 * Binds the main menu's content views to actions and live state. onCreate attaches tap and
 * long-press handlers to the header, the four toggles, the section tiles and the settings items.
 * It also decides whether the update tile shows, which of two slots holds the wallet tile and
 * which the offline-pages tile, binds up to three notification badges, and subscribes to promo,
 * VPN and provider data. The user-account callbacks reload the header avatar, onPause reports the
 * menu hidden and clears the unseen-notification count, and onDestroy stops observing. The tile
 * fields and contentBinder stay null until onCreate has run.
 */
package com.opera.android.mainmenu;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.custom_views.CircleImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.ui.UiBridge;
import com.opera.android.widget.MenuSettingsListItem;

import java.util.Objects;

import unnamed.AccountSession;
import unnamed.AppendHelper;
import unnamed.AvatarCallback;
import unnamed.AvatarLoadListener;
import unnamed.AvatarLoader;
import unnamed.MainMenuHeaderBinding;
import unnamed.DrawableUtils2;
import unnamed.BrowserNavigator;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainMenuContentBinding;
import unnamed.MainMenuHost;
import unnamed.MainMenuAction;
import unnamed.MenuCallback;
import unnamed.MenuEvent;
import unnamed.MenuTarget;
import unnamed.NavigationHelper;
import unnamed.NotificationIconListener;
import unnamed.NotificationLayoutBinding;
import unnamed.PrivacyObserver;
import unnamed.PromoStateData;
import unnamed.ThemeCallback2;
import unnamed.RefreshObserver;
import unnamed.Reporter;
import unnamed.RunnableClickListener;
import unnamed.RunnableLongClickListener;
import unnamed.SettingsBinding;
import unnamed.SyncMenuItemBinder;
import unnamed.TileBinding;
import unnamed.TileLayoutBinding;
import unnamed.ToggleBinding;
import unnamed.UpdateChecker;
import unnamed.UserAccount;
import unnamed.VpnStatusData;

/**
 * Of the four UserAccount.Visitor callbacks, all except onLoadFailed call refreshMenuState, so a
 * failed load leaves the avatar showing what it had.
 */
class BaseContentViewController extends UiBridge implements UserAccount.Visitor {
    public final MainMenuContentBinding binding;
    public SyncMenuItemBinder contentBinder;
    public final Context context;
    public final MainMenuHost host;
    /**
     * Set in onCreate to the fifth or sixth tile by the wallet ordering rule there, with
     * walletTile taking the other slot.
     */
    public MainMenuTileLayout offlinePagesTile;
    /**
     * Badge listeners, ToggleDataHandler and the settings refresh observer are tied to this
     * lifecycle; the LiveData observers in onCreate use onCreate's owner argument instead.
     */
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final PremiumPromoBinder navigator;
    public NotificationLayoutBinding menuItemsBinding;
    public MenuCallback menuCallback;
    /**
     * Built once around the host's image loader and reused for every avatar refresh.
     */
    public final AvatarLoader actionLauncher;
    public boolean destroyed;
    public final View root;
    public MainMenuTileLayout walletTile;
    /** The theme listener of the promo icon, attached once. */
    public ThemeCallback2 themeCallback;

    /**
     * The context is taken from the content binding's root view, so strings and plurals are
     * resolved through that view's context.
     */
    public BaseContentViewController(MainMenuHost mainMenuHost, MainMenuContentBinding mainMenuBinding, FrameLayout frameLayout, Lifecycle lifecycleRegistry, PremiumPromoBinder mainMenuNavigator) {
        this.host = mainMenuHost;
        this.binding = mainMenuBinding;
        this.root = frameLayout;
        this.lifecycle = lifecycleRegistry;
        this.navigator = mainMenuNavigator;
        LinearLayout linearLayout = mainMenuBinding.root;
        this.context = linearLayout.getContext();
        this.actionLauncher = new AvatarLoader(mainMenuHost.imageLoader);
    }

    /**
     * Runs when the header's profile container is tapped. It hands the current promo state a
     * MainMenuPromoStateListener, then opens the profile target through NavigationHelper with the
     * account session and the activity. It shows the sync prompt only while Reporter is enabled.
     * host.target must be a BrowserNavigator, or the cast throws.
     */
    public static void openWallet(BaseContentViewController controller) {
        controller.host.promo.data.current().accept(new MainMenuPromoStateListener(controller));
        BrowserNavigator components = (BrowserNavigator) controller.host.target;
        AccountSession accountSession = components.accountSession;
        BrowserActivity browserActivity = components.activity;
        NavigationHelper.open(components.profileTarget, accountSession, browserActivity);
        components.analytics.getClass();
        if (Reporter.isEnabled()) {
            components.syncPrompt.show(null);
        }
    }

    /**
     * A later call on the same view replaces the earlier click listener.
     */
    public static void setTapAction(View view, Runnable runnable) {
        view.setOnClickListener(new RunnableClickListener(runnable));
    }

    /**
     * The listener registration is bound to this.lifecycle, so badge updates stop with it. The
     * badge is also set once now from isActive, so it is correct before any update arrives, and
     * badgeVisible keeps the same value on the tile.
     */
    public final void bindBadge(NotificationController.Notifier badge, MainMenuTileLayout tile) {
        Objects.requireNonNull(tile);
        badge.register(new NotificationIconListener(tile), this.lifecycle);
        boolean visible = tile.badgeVisible = badge.isActive();
        TileLayoutBinding tileBinding = tile.binding;
        if (visible) {
            tileBinding.badge.setVisibility(View.VISIBLE);
        } else {
            tileBinding.badge.setVisibility(View.GONE);
        }
    }

    public final void dispatchAction(MainMenuAction action) {
        this.host.eventReporter.onKeyboardShow(action);
    }

    /**
     * The count both picks the plural form and fills the format argument: in English, 1 takes the
     * singular form and 3 takes the other form with 3 written in.
     */
    public final void setSaveCount(MenuSettingsListItem item, int count) {
        String quantityString = this.context.getResources().getQuantityString(R.plurals.save_count, count, Integer.valueOf(count));
        ((StylingTextView) item.binding.statusView).setText(quantityString);
    }

    @Override
    public final void onLoadFailed(UserAccount.LoadFailure failed) {
    }

    @Override
    public final void onUserLoaded(UserAccount.User loaded) {
        refreshMenuState();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.host.eventReporter.report(MenuEvent.HIDDEN);
        NotificationController notifications = this.host.notificationController;
        // Resets only when nonzero, so a menu already at 0 skips the prefs write and the listeners.
        if (notifications.prefs.get().getInt("unseen_notifications", 0) != 0) {
            notifications.prefs.get().edit().putInt("unseen_notifications", 0).apply();
            // apply updates the in-memory preferences at once, so any read of the value after this
            // line sees 0 even before the disk write finishes.
            notifications.dispatchUnseenState();
        }
    }

    @Override
    public final void onEmptyResult(UserAccount.EmptyResult refreshed) {
        refreshMenuState();
    }

    @Override
    public final void onNotFound(UserAccount.NotFound pending) {
        refreshMenuState();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Removing itself stops further lifecycle callbacks; destroyed stays true from here on.
        owner.getLifecycle().removeObserver(this);
        this.destroyed = true;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Header taps each get one runnable. Several of these runnable classes are used again
        // below for tiles and settings items with other int arguments.
        setTapAction(this.binding.header.headerText, new MainMenuHistoryRunnable(this, 0));
        MainMenuHeaderBinding contentBinding = this.binding.header;
        setTapAction(contentBinding.profile.container, () -> openWallet(this));
        setTapAction(contentBinding.headerRow.root, new MainMenuSwipeRunnable(this, 0));
        setTapAction(contentBinding.headerCard, new MainMenuActionRunnable2(this, 1));
        setTapAction(contentBinding.firstButton, new MainMenuMultiActionRunnable(this, 1));
        setTapAction(contentBinding.secondButton, new MainMenuFlowRunnable(this, 1));
        // The header's exit button asks to exit, as the menu panel's exit item does.
        setTapAction(contentBinding.exitButton, () -> {
            this.host.eventReporter.report(MenuEvent.EXIT);
            unnamed.EventBus.post(new unnamed.ExitRequestEvent());
        });
        ToggleBinding toggleBinding = this.binding.toggles;
        View vpnToggle = (MainMenuSheetToggleLayout) toggleBinding.vpnToggle;
        // Long presses on the four toggles get their own runnables, and the same toggle views are
        // then handed to ToggleDataHandler, which observes this.lifecycle.
        vpnToggle.setOnLongClickListener(new RunnableLongClickListener(new MainMenuCommandRunnable(this, 0)));
        View dataSavingsToggle = (MainMenuSheetToggleLayout) toggleBinding.dataSavingsToggle;
        dataSavingsToggle.setOnLongClickListener(new RunnableLongClickListener(new MainMenuNavigationRunnable(this, 0)));
        View adBlockToggle = toggleBinding.adBlockToggle;
        ((MainMenuSheetToggleLayout) adBlockToggle).setOnLongClickListener(new RunnableLongClickListener(new MainMenuActionRunnable(this, 0)));
        View nightModeToggle = toggleBinding.nightModeToggle;
        ((MainMenuSheetToggleLayout) nightModeToggle).setOnLongClickListener(new RunnableLongClickListener(new MenuItemRunnable(this, 0)));
        // Posted to the main thread once per onCreate, to run 1800 ms later.
        com.opera.android.utilities.MainThread.postDelayed(new MenuRefreshRunnable(this, 0), 1800L);
        this.lifecycle.addObserver(new ToggleDataHandler(this.context, this.host, (MainMenuSheetToggleLayout) toggleBinding.vpnToggle, (MainMenuSheetToggleLayout) toggleBinding.dataSavingsToggle, (MainMenuSheetToggleLayout) adBlockToggle, (MainMenuSheetToggleLayout) nightModeToggle, this.root));
        // A second binding over the same root supplies the toggles. Each toggle's animation view
        // gets a pair of theme attributes: the toggle color and its icon color.
        ToggleBinding themedToggles = ToggleBinding.bind(toggleBinding.root);
        ((MainMenuSheetToggleLayout) themedToggles.vpnToggle).getAnimationView().applyThemeColors(R.attr.mainMenuSheetToggleVpn, R.attr.mainMenuSheetToggleVpnIcon);
        ((MainMenuSheetToggleLayout) themedToggles.dataSavingsToggle).getAnimationView().applyThemeColors(R.attr.mainMenuSheetToggleDataSavings, R.attr.mainMenuSheetToggleDataSavingsIcon);
        ((MainMenuSheetToggleLayout) themedToggles.adBlockToggle).getAnimationView().applyThemeColors(R.attr.mainMenuSheetToggleAdBlock, R.attr.mainMenuSheetToggleAdBlockIcon);
        ((MainMenuSheetToggleLayout) themedToggles.nightModeToggle).getAnimationView().applyThemeColors(R.attr.mainMenuSheetToggleNightMode, R.attr.mainMenuSheetToggleNightModeIcon);
        UpdateChecker.UpdateState updateState = UpdateChecker.getState(this.context);
        TileBinding sectionTilesBinding = this.binding.tiles;
        MainMenuTileLayout updateTile = sectionTilesBinding.updateTile;
        int status = updateState.status;
        // The update status is mapped to an ordinal. Ordinals 0 and 2 hide the tile, 1 and 3 show
        // it, and any other ordinal leaves the visibility the layout gave it.
        int stateIndex = AppendHelper.toOrdinal(status);
        if (stateIndex == 0 || stateIndex == 2) {
            updateTile.setVisibility(View.GONE);
        } else if (stateIndex == 1 || stateIndex == 3) {
            updateTile.setVisibility(View.VISIBLE);
            // The title test uses the raw status, not the ordinal: status 4 gives install_update,
            // and any other shown status gives update_available.
            int titleRes = status == 4 ? R.string.install_update : R.string.update_available;
            updateTile.titleResId = titleRes;
            TileLayoutBinding updateBinding = updateTile.binding;
            if (titleRes != 0) {
                updateBinding.title.setText(titleRes);
            } else {
                updateBinding.title.setText(null);
            }
            MenuTarget target = this.host.target;
            // Throws here if the host has no target, before any listener is bound.
            Objects.requireNonNull(target);
            setTapAction(updateTile, new MenuRefreshRunnable(target, 1));
        }
        setTapAction(sectionTilesBinding.firstTile, new MainMenuActionRunnable2(this, 0));
        MainMenuTileLayout secondTile = sectionTilesBinding.secondTile;
        setTapAction(secondTile, new MainMenuMultiActionRunnable(this, 0));
        MainMenuTileLayout thirdTile = sectionTilesBinding.thirdTile;
        setTapAction(thirdTile, new MainMenuFlowRunnable(this, 0));
        setTapAction(sectionTilesBinding.fourthTile, new MenuSettingsRefreshRunnable(this, 0));
        // The preference defaults to true, and a disabled wallet forces false. Example: with the
        // wallet enabled and the preference unset, the wallet takes the sixth tile and offline
        // pages the fifth; with the wallet disabled, offline pages take the sixth tile and the
        // hidden wallet the fifth.
        boolean walletFirst = this.host.walletEnabled && GeneralPrefs.getInstance(this.context).prefs.getBoolean("main.menu.wallet.before.offline_pages", true);
        if (walletFirst) {
            this.walletTile = sectionTilesBinding.sixthTile;
            this.offlinePagesTile = sectionTilesBinding.fifthTile;
        } else {
            this.offlinePagesTile = sectionTilesBinding.sixthTile;
            this.walletTile = sectionTilesBinding.fifthTile;
        }
        // Each tile gets its icon and title ids stored and applied to its views in the same steps,
        // so the slot chosen above does not change what each tile shows.
        this.walletTile.iconResId = R.drawable.ic_material_wallet;
        this.walletTile.binding.icon.setImageDrawable(DrawableUtils2.getDrawable(this.walletTile.getContext(), this.walletTile.iconResId));
        this.walletTile.titleResId = R.string.menu_wallet;
        this.walletTile.binding.title.setText(R.string.menu_wallet);
        this.offlinePagesTile.iconResId = R.drawable.ic_material_offline_pages;
        this.offlinePagesTile.binding.icon.setImageDrawable(DrawableUtils2.getDrawable(this.offlinePagesTile.getContext(), this.offlinePagesTile.iconResId));
        this.offlinePagesTile.titleResId = R.string.profile_tab_reading_list;
        this.offlinePagesTile.binding.title.setText(R.string.profile_tab_reading_list);
        setTapAction(this.offlinePagesTile, new MainMenuNavigationRunnable(this, 2));
        setTapAction(this.walletTile, new MainMenuActionRunnable(this, 2));
        boolean walletEnabled = this.host.walletEnabled;
        // A disabled wallet tile is hidden but keeps its tap listener.
        if (!walletEnabled) {
            this.walletTile.setVisibility(View.GONE);
        }
        NotificationController notifications = this.host.notificationController;
        // Badges come from the notifiers keyed 1, 4 and 8, and every key used must be present,
        // because SparseArray.get returns null for a missing key and bindBadge then fails on it.
        bindBadge(notifications.notifiers.get(1), thirdTile);
        SparseArray<NotificationController.Notifier> badges = notifications.notifiers;
        if (!walletEnabled) {
            // With the wallet off, its notifier is never registered and its badge is forced
            // hidden.
            MainMenuTileLayout wallet = this.walletTile;
            wallet.badgeVisible = false;
            wallet.binding.badge.setVisibility(View.GONE);
        } else {
            bindBadge(badges.get(4), this.walletTile);
        }
        bindBadge(badges.get(8), secondTile);
        SettingsBinding settingsTilesBinding = this.binding.settings;
        setTapAction(settingsTilesBinding.firstItem, new MainMenuHistoryRunnable(this, 1));
        setTapAction(settingsTilesBinding.secondItem, new MainMenuCommandRunnable(this, 1));
        setTapAction(settingsTilesBinding.thirdItem, new MainMenuNavigationRunnable(this, 1));
        setTapAction(settingsTilesBinding.fourthItem, new MainMenuActionRunnable(this, 1));
        setTapAction(settingsTilesBinding.fifthItem, new MenuItemRunnable(this, 1));
        MenuSettingsRefreshRunnable refreshRunnable = new MenuSettingsRefreshRunnable(this, 1);
        // The observer is tied to this.lifecycle. Running the runnable once right after gives the
        // settings items their state before the first change is reported.
        this.host.binder.observeLifecycle(new RefreshObserver(refreshRunnable), this.lifecycle);
        refreshRunnable.run();
        PromoStateData promoData = this.host.promo.data;
        Objects.requireNonNull(promoData);
        // contentBinder pairs a PrivacyObserver over the promo data with the header views, and it
        // exists before the promo observer below is attached.
        this.contentBinder = new SyncMenuItemBinder(new PrivacyObserver(promoData), this.binding.header);
        // These LiveData observers use onCreate's owner, so they are removed when that owner is
        // destroyed.
        promoData.observe(owner, new ForeignRunnable(this));
        com.opera.android.vpn.VpnController vpn = this.host.vpn;
        new VpnStatusData(vpn).observe(owner, new ConsensusUtils(this));
        this.host.providers.liveData().observe(owner, new ProviderBinding(this));
    }

    /**
     * The current promo state accepts an AvatarLoadListener that loads through actionLauncher with
     * the avatar's context and passes the result to the avatar view through AvatarCallback.
     */
    public final void refreshMenuState() {
        CircleImageView avatar = this.binding.header.profile.avatar;
        Context context2 = avatar.getContext();
        this.host.promo.data.current().accept(new AvatarLoadListener(this.actionLauncher, context2, new AvatarCallback(avatar)));
    }
}
