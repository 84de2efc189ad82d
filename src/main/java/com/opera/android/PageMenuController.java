/*
 * Builds and drives the browser's page menu: populateMenu turns the configured list of
 * ReloadReason values into menu rows, taking each row's title, icon, action view and shortcut from
 * createMenuItemSpec and its visibility for the active tab from isMenuItemVisible. While the menu
 * is open, a MenuBinding keeps the reload/stop row and the reader mode switch in step with tab and
 * tracker events. onDismiss removes those registrations and cancels any pending share work. Clicks
 * arrive in onMenuItemClick, which records an analytics action and forwards most rows to the page
 * callbacks. The public fields browserTab, readerModeState, dialogHost and openInAppProvider are
 * not assigned in this class; populateMenu needs browserTab and readerModeState set first.
 */
package com.opera.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.SwitchCompat;

import com.browser.operb.R;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.ExternalAppHandler;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.UrlMangler;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.SnackbarRequest;
import com.opera.android.ui.TabDialogQueue;
import com.opera.android.utilities.DisplayUtil;

import java.util.ArrayList;

import unnamed.ActionCallback2;
import unnamed.ToolbarButtonsBinding;
import unnamed.AppServices;
import unnamed.BadgeSource;
import unnamed.BrowserAction;
import unnamed.BrowserActivityDelegate;
import unnamed.BrowserEventSink;
import unnamed.DialogQueues;
import unnamed.ExternalAppUrls;
import unnamed.FeatureFlags;
import unnamed.IntentLauncher;
import unnamed.BadgeDrawable;
import unnamed.MenuConfig;
import unnamed.OpenAlwaysCallback;
import unnamed.PageMenuCheckListener;
import unnamed.MenuPopupHelper;
import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionType;
import unnamed.PrefsUtil;
import unnamed.PrintAdapter;
import unnamed.PrintManager;
import unnamed.ReloadNotPendingCheck;
import unnamed.ReloadReason;
import unnamed.ShareHelper2;
import unnamed.ShareTask;
import unnamed.SharingWrapper;
import unnamed.SnackbarWrapper;
import unnamed.Supplier2;
import unnamed.SystemUtils;
import unnamed.TabMenuSource;
import unnamed.UrlUtils;
import unnamed.ViewUtils;
import unnamed.AppGlobals;
import unnamed.Web3NetworkPicker;

public final class PageMenuController extends ContextMenuPopupHelper implements PageMenuBase {
   public final BrowserActivity activity;
   public final MenuConfig menuConfig;
   public final PageMenuController.MenuCallback callbacks;
   public final BrowserActivity.SendToFlowAvailability sharingFactory;
   public final BrowserEventSink analytics;
   /**
    * True when the anchor view sits in the lower half of the screen; set on each populateMenu and
    * read by the fullscreen visibility rule.
    */
   public boolean isFromToolbar;
   /**
    * Must be set before populateMenu, which reads it for the reader mode row and registers an
    * observer on it through MenuBinding.
    */
   public SecureModeTracker readerModeState;
   /**
    * Queue for the cookie report snackbar; when null, the report is still recorded but no snackbar
    * is shown.
    */
   public TabDialogQueue dialogHost;
   /**
    * Supplies the current external app for the open-in-app row's icon and visibility; when null,
    * that row is hidden and falls back to its spec icon.
    */
   public ExternalAppHandler openInAppProvider;
   /**
    * Source of the active tab for every visibility, enable and click rule here; must be set before
    * populateMenu.
    */
   public TabManager browserTab;
   /**
    * Created on the first share row and kept across openings; onDismiss cancels its pending task
    * but keeps the helper.
    */
   public ShareHelper2 shareShortcut;
   /**
    * Non-null only between populateMenu and onDismiss; holds the listeners that must be
    * unregistered.
    */
   public PageMenuController.MenuBinding menuBinding;
   /**
    * Read on every visibility check: true shows the tab navigation row and hides the reload/stop
    * row.
    */
   public final Supplier2<Boolean> prefFlag;
   public final PageMenuController.Token token = new Token();
   /**
    * Maps a menu item id back to its keyboard shortcut id by scanning the configured items for the
    * one whose code equals the id and returning that item's spec shortcutRes. An id with no
    * configured item, or a row without a shortcut such as share, yields 0; the reload row's code
    * yields R.id.kbd_shortcut_reload_tab.
    */
   public final ContextMenuPopupHelper.MenuPositionInfo itemTypeLookup = new ContextMenuPopupHelper.MenuPositionInfo() {
      @Override
      public final int mapPosition(int code) {
         for (ReloadReason reason : PageMenuController.this.menuConfig.getItems()) {
            if (reason.code == code) {
               return PageMenuController.createMenuItemSpec(reason).shortcutRes;
            }
         }
         return 0;
      }
   };

   /**
    * Only stores its arguments; the tab manager, reader mode tracker, dialog queue and external
    * app handler fields stay null until assigned.
    */
   public PageMenuController(BrowserActivity activity, MenuConfig menuConfig,
         BrowserActivity.PageMenuCallbacks callbacks, BrowserActivity.SendToFlowAvailability sharingFactory,
         BrowserEventSink analytics, Supplier2<Boolean> prefFlag) {
      this.activity = activity;
      this.menuConfig = menuConfig;
      this.callbacks = callbacks;
      this.sharingFactory = sharingFactory;
      this.analytics = analytics;
      this.prefFlag = prefFlag;
   }

   /**
    * Looks up the reload/stop row in the currently shown menu by id and refreshes its title and
    * icon from the given tab, which need not be the active one.
    */
   public static void refreshReloadStop(PageMenuController controller, Tab tab) {
      MenuItem reloadStopItem = controller.getActiveMenu().menu.findItem(R.id.page_menu_reload_stop);
      updateReloadStopItem(reloadStopItem, tab);
   }

   /**
    * Switches on the item's ordinal and returns the row's title string, icon drawable, action view
    * layout and keyboard shortcut id, with 0 meaning none for each. Example: ordinal 1 gives the
    * share title and icon plus the page_menu_share layout and no shortcut; ordinal 16 has only a
    * layout, so its row gets an empty title. Any ordinal outside 0 to 18 throws
    * IllegalArgumentException.
    */
   public static PageMenuController.MenuItemSpec createMenuItemSpec(ReloadReason reason) {
      switch (reason.ordinal()) {
         case 0:
            return new PageMenuController.MenuItemSpec(
                  R.string.tooltip_reload_button,
                  R.drawable.ic_material_refresh,
                  0,
                  R.id.kbd_shortcut_reload_tab);
         case 1:
            return new PageMenuController.MenuItemSpec(
                  R.string.tooltip_share, R.drawable.ic_material_share, R.layout.page_menu_share, 0);
         case 2:
            return new PageMenuController.MenuItemSpec(R.string.menu_translate, R.drawable.ic_material_translate, 0, 0);
         case 3:
            return new PageMenuController.MenuItemSpec(
                  R.string.menu_find_in_page,
                  R.drawable.ic_material_find_in_page,
                  0,
                  R.id.kbd_shortcut_find_in_page);
         case 4:
            return new PageMenuController.MenuItemSpec(R.string.menu_save_as_pdf, R.drawable.ic_material_download, 0, 0);
         case 5:
            return new PageMenuController.MenuItemSpec(R.string.report_cookie_dialog, R.drawable.ic_material_bug, 0, 0);
         case 6:
            return new PageMenuController.MenuItemSpec(R.string.menu_fullscreen, R.drawable.ic_material_fullscreen, 0, 0);
         case 7:
            return new PageMenuController.MenuItemSpec(
                  R.string.desktop_site, R.drawable.ic_material_desktop, R.layout.page_menu_switch, 0);
         case 8:
            return new PageMenuController.MenuItemSpec(
                  R.string.share_to_speed_dial, R.drawable.ic_material_speed_dial, 0, 0);
         case 9:
            return new PageMenuController.MenuItemSpec(
                  R.string.share_to_bookmarks,
                  R.drawable.ic_material_bookmark_border,
                  0,
                  R.id.kbd_shortcut_add_to_bookmarks);
         case 10:
            return new PageMenuController.MenuItemSpec(
                  R.string.share_to_reading_list,
                  R.drawable.ic_material_offline_pages,
                  0,
                  R.id.kbd_shortcut_add_to_offline_pages);
         case 11:
            return new PageMenuController.MenuItemSpec(
                  R.string.share_to_home_screen, R.drawable.ic_material_add_to_home_screen, 0, 0);
         case 12:
            return new PageMenuController.MenuItemSpec(
                  R.string.reader_mode_url_override,
                  R.drawable.ic_material_reader_mode_inactive,
                  R.layout.page_menu_switch,
                  0);
         case 13:
            return new PageMenuController.MenuItemSpec(R.string.send_to_flow, R.drawable.ic_material_flow_outlined, 0, 0);
         case 14:
            return new PageMenuController.MenuItemSpec(R.string.take_snapshot, R.drawable.ic_material_web_snap, 0, 0);
         case 15:
            return new PageMenuController.MenuItemSpec(R.string.menu_print, R.drawable.ic_material_print_48dp, 0, 0);
         case 16:
            return new PageMenuController.MenuItemSpec(0, 0, R.layout.page_menu_tab_navigation, 0);
         case 17:
            return new PageMenuController.MenuItemSpec(
                  R.string.web3_network, R.drawable.ic_material_web3_network, 0, 0);
         case 18:
            return new PageMenuController.MenuItemSpec(
                  R.string.menu_open_in_app, R.drawable.ic_material_exit_to_app, 0, 0);
         default:
            throw new IllegalArgumentException();
      }
   }

   /**
    * Rebuilds the rows for one opening of the popup. Row order follows menuConfig.getItems(); the
    * list is copied first so removing the tab navigation entry leaves the config untouched.
    */
   @Override
   public final void populateMenu(TabMenuSource tabMenuSource, View anchorView) {
      this.analytics.track(BadgeSource.PAGE_MENU);
      // Computed before the loop because isMenuItemVisible reads it for the fullscreen row.
      this.isFromToolbar = this.isAnchorInLowerHalf(anchorView);
      MenuBuilder menu = tabMenuSource.menu;
      ArrayList<ReloadReason> menuItems = new ArrayList<>(this.menuConfig.getItems());
      if (this.isFromToolbar) {
         // Tab navigation is shown by the popup itself instead of as a menu row
         int indexOfTabNavigation = menuItems.indexOf(ReloadReason.TAB_NAVIGATION);
         if (indexOfTabNavigation != -1) {
            menuItems.remove(indexOfTabNavigation);
            MenuPopupHelper popup = tabMenuSource.popup;
            // With tab navigation handled by the popup, the popup gets an anchor offset of 1 and a
            // delegate bound to this controller; without TAB_NAVIGATION in the list nothing here
            // changes.
            popup.anchorOffset = 1;
            popup.tabNavigation = new BrowserActivityDelegate(this);
         }
      }
      // Ensures the divider and header go in once, before whichever add-to item comes first.
      // Example: for share, bookmark, speed dial they are inserted between share and bookmark
      // only.
      boolean isFirstAddOptionAdded = false;
      for (ReloadReason reason : menuItems) {
         // The first "add to" item is preceded by a divider and a header
         if ((reason == ReloadReason.ADD_SPEED_DIAL
                     || reason == ReloadReason.ADD_BOOKMARK
                     || reason == ReloadReason.ADD_OFFLINE_PAGE
                     || reason == ReloadReason.ADD_TO_HOMESCREEN)
               && !isFirstAddOptionAdded) {
            // Divider and header use id 0 and are disabled, so they cannot be picked.
            MenuItemImpl divider = (MenuItemImpl) menu.add(0, 0, 0, "");
            divider.setActionView(R.layout.divider_horizontal);
            divider.setEnabled(false);
            MenuItemImpl addOption = (MenuItemImpl) menu.add(0, 0, 0, R.string.share_to_dialog_title);
            addOption.setActionView(R.layout.page_menu_add_to_header);
            addOption.setEnabled(false);
            isFirstAddOptionAdded = true;
         }
         PageMenuController.MenuItemSpec spec = createMenuItemSpec(reason);
         // The reason's code becomes the item id; itemTypeLookup maps it back to a reason and
         // onMenuItemClick dispatches on it.
         MenuItemImpl item =
                         (MenuItemImpl) menu.add(
                                 0,
                                 reason.code,
                                 0,
                                 spec.titleRes != 0 ? this.activity.getString(spec.titleRes) : "");
         // Hidden rows are still added and still get the setup below; only the tab navigation row
         // skips its setup when hidden.
         item.setVisible(this.isMenuItemVisible(reason));
         if (reason == ReloadReason.OPEN_IN_APP) {
            Drawable icon = null;
            if (this.openInAppProvider != null) {
               ExternalAppHandler.ExternalAppInfo externalApp =
                               this.openInAppProvider.getCurrentExternalApp();
               if (externalApp != null) icon = externalApp.icon;
            }
            // The external app's icon is wrapped in a one-layer LayerDrawable with layer id 0 and
            // then in a BadgeDrawable; without a handler or current app the spec icon is used.
            if (icon != null) {
               LayerDrawable iconOverlay = new LayerDrawable(new Drawable[] {icon});
               iconOverlay.setId(0, 0);
               item.setIcon(new BadgeDrawable(iconOverlay, 0));
            } else if (spec.iconRes != 0) {
               item.setIcon(spec.iconRes);
            }
         } else if (spec.iconRes != 0) {
            item.setIcon(spec.iconRes);
         }
         if (spec.actionViewRes != 0) {
            item.setActionView(spec.actionViewRes);
         }
         switch (reason.ordinal()) {
            case 0:
               // The title and icon follow activeTab.isLoading(), the same test the click handler
               // uses to choose between stop and reload.
               updateReloadStopItem(item, this.browserTab.activeTab);
               break;
            case 1: {
               // The share row's shortcut ImageView is handed to ShareHelper2 together with the
               // active tab's URL and title; any task it leaves in pendingTask is cancelled in
               // onDismiss.
               ImageView shareShortcutView =
                               (ImageView) item.getActionView().findViewById(R.id.share_shortcut);
               Tab currentTab = this.browserTab.activeTab;
               SharingWrapper sharingBuilder =
                               SharingWrapper.forTextWithSubject(
                                       currentTab.getUrl(), currentTab.getTitle());
               // Created once and reused by later openings of the menu.
               if (this.shareShortcut == null)
                  this.shareShortcut = new ShareHelper2(this.activity);
               this.shareShortcut.share(sharingBuilder, currentTab, new ActionCallback2(this, 1, shareShortcutView));
               break;
            }
            case 3: {
               Tab activeTab = this.browserTab.activeTab;
               // Find in page is enabled only when the active tab reports non-null security info.
               item.setEnabled(activeTab.getSecurityInfo() != null);
               break;
            }
            case 4:
            case 15:
               // Save as PDF and print share the loading and error page rule of setEnabledForPage.
               this.setEnabledForPage(item);
               break;
            case 7: {
               // The page's isActive is its desktop mode; the tab's own isActive tells whether it is shown.
               boolean isInDesktopMode = ((BrowserTab) this.browserTab.activeTab).impl.isActive();
               View actionView = item.getActionView();
               ViewUtils.Companion companion = ViewUtils.Companion;
               SwitchCompat desktopSwitch = (SwitchCompat) actionView.findViewById(R.id.item_switch);
               desktopSwitch.setChecked(isInDesktopMode);
               // The listener is attached after setChecked, so setting the initial state does not
               // report a change; later toggles from onMenuItemClick or the user go through it.
               desktopSwitch.setOnCheckedChangeListener(new PageMenuCheckListener(this, item));
               break;
            }
            case 12: {
               SecureModeTracker tracker = this.readerModeState;
               // Picks the state to show: the pending state when it is secure; otherwise the
               // current state, unless that is INSECURE, in which case the pending state stays.
               // Example: a pending state that is not secure and a current state other than
               // INSECURE gives the current state.
               SecureModeTracker.State oldSecureModeState = tracker.pendingState;
               if (!oldSecureModeState.isSecure) {
                  SecureModeTracker.State currentState = tracker.currentState;
                  if (currentState != SecureModeTracker.State.INSECURE) {
                     oldSecureModeState = currentState;
                  }
               }
               boolean readerModeChecked = oldSecureModeState.isPrivate;
               View actionView = item.getActionView();
               ViewUtils.Companion companion = ViewUtils.Companion;
               SwitchCompat readerModeSwitch = (SwitchCompat) actionView.findViewById(R.id.item_switch);
               readerModeSwitch.setChecked(readerModeChecked);
               readerModeSwitch.setOnCheckedChangeListener(new PageMenuCheckListener(this, item));
               // bindSwitchState then sets the row's enabled state from isSecure and writes the
               // checked state again with the switch briefly disabled.
               bindSwitchState(item, oldSecureModeState);
               break;
            }
            case 16:
               // Skipped for a hidden row, so no ToolbarButtons are built for it.
               if (item.isVisible()) {
                  item.setEnabled(false);
                  // The row itself is disabled; its action view gets its own buttons through
                  // ToolbarButtons, built with the tab manager, the page callbacks and a check
                  // bound to this controller.
                  ToolbarButtonsBinding holder = ToolbarButtonsBinding.bind(item.getActionView());
                  new ToolbarButtons(
                          this.browserTab,
                          holder,
                          new ReloadNotPendingCheck(this),
                          this.callbacks,
                          new BrowserRunnable(this, 4),
                          null);
               }
               break;
            default:
               break;
         }
         // A visible tab navigation row is followed by a disabled divider.
         if (reason == ReloadReason.TAB_NAVIGATION && item.isVisible()) {
            MenuItemImpl divider = (MenuItemImpl) menu.add(0, 0, 0, "");
            divider.setActionView(R.layout.divider_horizontal);
            divider.setEnabled(false);
         }
      }
      // Creating the binding registers its tab and reader mode listeners; they stay registered
      // until onDismiss.
      this.menuBinding = new PageMenuController.MenuBinding();
      tabMenuSource.finish(true);
   }

   @Override
   public final ContextMenuPopupHelper.MenuPositionInfo createMenuInfo() {
      return this.itemTypeLookup;
   }

   /** Told by CallbackDispatcher8 kind 0; what it re-applies is told by no caller: nothing. */
   @Override
   public final void apply() {
   }

   /**
    * Undoes what populateMenu set up: cancels the share helper's pending task with cancel(false)
    * and clears it, then removes both listeners and nulls menuBinding, so a second dismiss finds
    * nothing left to remove. The share helper itself is kept for the next opening.
    */
   @Override
   public final void onDismiss() {
      super.onDismiss();
      ShareHelper2 shareShortcut = this.shareShortcut;
      if (shareShortcut != null) {
         ShareTask.Handle pendingTask = shareShortcut.pendingTask;
         if (pendingTask != null) {
            pendingTask.cancel(false);
            shareShortcut.pendingTask = null;
         }
      }
      PageMenuController.MenuBinding menuBinding = this.menuBinding;
      if (menuBinding != null) {
         this.browserTab.removeTabObserver(menuBinding.listenerHandle);
         this.readerModeState.observers.remove(menuBinding.readerModeListener);
         this.menuBinding = null;
      }
   }

   /**
    * Dispatches on the item id. The desktop site and reader mode rows only toggle their switch,
    * which fires the PageMenuCheckListener set in populateMenu; every other known row records its
    * BrowserAction first and then acts, most through callbacks cast to
    * BrowserActivity.PageActions, so callbacks must be of that type.
    */
   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      if (item.getItemId() == R.id.page_menu_desktop_site) {
         View actionView = item.getActionView();
         ViewUtils.Companion companion = ViewUtils.Companion;
         ((SwitchCompat) actionView.findViewById(R.id.item_switch)).toggle();
         return true;
      } else if (item.getItemId() == R.id.page_menu_reader_mode) {
         View actionView = item.getActionView();
         ViewUtils.Companion companion = ViewUtils.Companion;
         ((SwitchCompat) actionView.findViewById(R.id.item_switch)).toggle();
         return true;
      } else {
         int itemId = item.getItemId();
         PageMenuController.MenuCallback callbacks = this.callbacks;
         BrowserEventSink analytics = this.analytics;
         if (itemId == R.id.page_menu_reload_stop) {
            analytics.onCacheHit(BrowserAction.RELOAD);
            // Stop or reload is chosen by the active tab's loading state at click time, the same
            // test updateReloadStopItem uses for the row's title.
            if (this.browserTab.activeTab.isLoading()) {
               ((BrowserActivity.PageActions) callbacks).stopLoading();
            } else {
               ((BrowserActivity.PageActions) callbacks).reload();
            }
            return true;
         } else if (item.getItemId() == R.id.page_menu_translate) {
            analytics.onCacheHit(BrowserAction.TRANSLATE);
            ((BrowserActivity.PageActions) callbacks).translate();
            return true;
         } else if (item.getItemId() == R.id.page_menu_find_in_page) {
            // Find in page starts by switching the omnibar to search mode.
            analytics.onCacheHit(BrowserAction.FIND);
            ((BrowserActivity.PageActions) callbacks).getActivity().omniBar.setSearchMode(true);
            return true;
         } else if (item.getItemId() == R.id.page_menu_share) {
            analytics.onCacheHit(BrowserAction.SHARE);
            // createShare builds the share for the activity's active tab, which is then started
            // from that activity.
            BrowserActivity.PageActions actions = (BrowserActivity.PageActions) callbacks;
            BrowserActivity shareActivity = actions.getActivity();
            actions.createShare(shareActivity.tabManager.activeTab).start(shareActivity);
            return true;
         } else if (item.getItemId() == R.id.page_menu_share_to_speed_dial) {
            analytics.onCacheHit(BrowserAction.SPEED_DIAL);
            ((BrowserActivity.PageActions) callbacks).addToSpeedDial();
            return true;
         } else if (item.getItemId() == R.id.page_menu_share_to_bookmarks) {
            analytics.onCacheHit(BrowserAction.BOOKMARK);
            BrowserActivity.addToBookmarks(((BrowserActivity.PageActions) callbacks).getActivity());
            return true;
         } else if (item.getItemId() == R.id.page_menu_share_to_reading_list) {
            analytics.onCacheHit(BrowserAction.READING_LIST);
            BrowserActivity.addToReadingList(((BrowserActivity.PageActions) callbacks).getActivity());
            return true;
         } else if (item.getItemId() == R.id.page_menu_share_to_home_screen) {
            analytics.onCacheHit(BrowserAction.HOME_SCREEN);
            ((BrowserActivity.PageActions) callbacks).getActivity().tabManager.activeTab.addToHomeScreen();
            return true;
         } else if (item.getItemId() == R.id.page_menu_fullscreen) {
            analytics.onCacheHit(BrowserAction.FULLSCREEN);
            this.activity.fullscreen.setFullscreen(true);
            return true;
         } else if (item.getItemId() == R.id.page_menu_report_cookie_dialog) {
            analytics.onCacheHit(BrowserAction.COOKIE_REPORT);
            // Each step tolerates a missing tab manager, tab or dialog queue; with a tab, the URL
            // is recorded with the user state even when no queue exists for the thank-you
            // snackbar.
            TabManager tabManager = this.browserTab;
            if (tabManager != null) {
               Tab activeTab = tabManager.activeTab;
               if (activeTab != null) {
                  AppServices.getUserState().recordUrl(activeTab.getUrl());
                  TabDialogQueue dialogHost = this.dialogHost;
                  if (dialogHost != null) {
                     dialogHost.enqueueView(activeTab, new PageMenuController.CookieReportSnack(), false);
                  }
               }
            }
            return true;
         } else if (item.getItemId() == R.id.page_menu_save_as_pdf) {
            analytics.onCacheHit(BrowserAction.SAVE_PDF);
            ((BrowserActivity.PageActions) callbacks).saveAsPdf();
            return true;
         } else if (item.getItemId() == R.id.page_menu_print) {
            analytics.onCacheHit(BrowserAction.PRINT);
            BrowserActivity printActivity = ((BrowserActivity.PageActions) callbacks).getActivity();
            Tab printTab = printActivity.tabManager.activeTab;
            // Without an active tab nothing is printed, yet the click still counts as handled.
            if (printTab != null) {
               // The page's main frame is printed through the process's print controller.
               ((PrintManager) PrintManager.getInstance()).print(
                       new PrintAdapter(printActivity, ChromiumTab.getContentFor(printTab)), printActivity, -1, -1);
            }
            return true;
         } else if (item.getItemId() == R.id.page_menu_send_to_my_flow) {
            analytics.onCacheHit(BrowserAction.FLOW);
            BrowserActivity flowActivity = ((BrowserActivity.PageActions) callbacks).getActivity();
            // The send to flow service is obtained through get() at click time and sends the
            // active tab.
            flowActivity.sendToMyFlow.get().send(flowActivity.getTabManager().activeTab);
            return true;
         } else if (item.getItemId() == R.id.page_menu_snapshot) {
            analytics.onCacheHit(BrowserAction.SNAPSHOT);
            ((BrowserActivity.PageActions) callbacks).takeSnapshot();
            return true;
         } else if (item.getItemId() == R.id.page_menu_web3_network) {
            analytics.onCacheHit(BrowserAction.WEB3);
            BrowserActivity.PageActions actions = (BrowserActivity.PageActions) callbacks;
            BrowserActivity web3Activity = actions.getActivity();
            // Opens the Web3 network picker for the active tab's URL, with an AppGlobals built on
            // the same activity.
            Web3NetworkPicker.show(web3Activity, new AppGlobals(web3Activity),
                  web3Activity.tabManager.activeTab.getUrl(), null);
            return true;
         } else {
            if (item.getItemId() == R.id.page_menu_open_in_app) {
               analytics.onCacheHit(BrowserAction.OPEN_IN_APP);
               ExternalAppHandler handler = ((BrowserActivity.PageActions) callbacks).getActivity().getExternalAppHandler();
               ExternalAppHandler.ExternalAppInfo externalApp = handler.getCurrentExternalApp();
               // With no current external app or no Chromium tab for the active tab, nothing is
               // launched but the click still counts as handled.
               if (externalApp != null) {
                  ChromiumTab chromiumTab = ChromiumTab.findById(handler.browserTabs.activeTab);
                  if (chromiumTab != null) {
                     ChromiumContent content = chromiumTab.content;
                     BrowserActivity2 hostActivity = content.getActivity();
                     // The stored intent is cloned, so nothing done with this launch changes the
                     // app info's own intent.
                     Intent intent = (Intent) externalApp.intent.clone();
                     // A private tab opens the app right away: no per-site use count is stored.
                     if (content.isPrivate) {
                        hostActivity.startActivity(intent);
                     } else {
                        String url = externalApp.url;
                        // Per-site use counts are kept in the handler's preferences under the
                        // sanitized URL; an empty key stores nothing and launches nothing.
                        String siteKey = BrowserUtils.getSanitizedUrl(Uri.parse(url));
                        if (!TextUtils.isEmpty(siteKey)) {
                           SharedPreferences preferences = handler.preferences.get();
                           // Example: the first use stores 1 and launches; the second stores 2
                           // and, if the site has no granted EXTERNAL_APPS permission and its URL
                           // is not excluded, queues the choice dialog instead of launching; the
                           // third and later uses store 3, 4 and so on and launch directly.
                           int openCount = preferences.getInt(siteKey, 0) + 1;
                           PrefsUtil.putInt(preferences, siteKey, openCount);
                           // On the second use ask whether to always open this site in the app
                           if (openCount == 2
                                 && PermissionManager.instance.getPermission(PermissionType.EXTERNAL_APPS, siteKey, false)
                                       != Permission.GRANTED
                                 && !ExternalAppUrls.isExcluded(url)) {
                              String host = Uri.parse(url).getHost();
                              // A URL with no host shows no dialog and does not launch at this
                              // use.
                              if (!TextUtils.isEmpty(host)) {
                                 RequestQueue queue = DialogQueues.forActivity(hostActivity);
                                 AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                                 builder.title = hostActivity.getString(R.string.external_apps_dialog_title_2, externalApp.label);
                                 builder.titleStyle = 0;
                                 builder.message = hostActivity.getString(R.string.external_apps_dialog_msg_2, host);
                                 builder.messageStyle = 0;
                                 builder.cancelable = true;
                                 // Open just once launches the cloned intent through
                                 // IntentLauncher; open always goes through OpenAlwaysCallback
                                 // with the site key.
                                 builder.setNegativeButton(R.string.external_apps_open_just_once,
                                       new IntentLauncher(hostActivity, 3, intent));
                                 builder.setPositiveButton(R.string.external_apps_open_always,
                                       new OpenAlwaysCallback(siteKey, hostActivity, intent));
                                 queue.enqueue(new AlertDialogRequest(builder));
                              }
                           } else {
                              hostActivity.startActivity(intent);
                           }
                        }
                     }
                  }
               }
               return true;
            }

            // Returning false lets the menu treat the click as unhandled.
            return false;
         }
      }
   }

   /**
    * Enables the row only when the active tab is not loading and shows no error page. When the
    * flag is on, the row is always disabled. Without a tab manager or active tab, the enabled
    * state is left untouched.
    */
   public final void setEnabledForPage(MenuItem item) {
      if (FeatureFlags.get() != null && FeatureFlags.get().enabled) {
         item.setEnabled(false);
         return;
      }
      if (this.browserTab != null) {
         Tab tab = this.browserTab.activeTab;
         if (tab != null)
            if (!tab.isLoading()
                  && !tab.isShowingErrorPage()) item.setEnabled(true);
            else item.setEnabled(false);
      }
   }

   /**
    * Applies shared rules first, then one rule per row: a row hidden by menuConfig, or for which
    * ReloadReason.isAvailable is false, is not shown. Rows not named in the switch, such as share,
    * find in page, desktop site, bookmarks, home screen, reader mode and snapshot, show once the
    * shared rules pass.
    */
   public final boolean isMenuItemVisible(ReloadReason reason) {
      boolean hiddenItem = this.menuConfig.hiddenItems.contains(reason);
      if (hiddenItem) return false;
      if (!ReloadReason.isAvailable(reason)) return false;
      int ordinal = reason.ordinal();
      // Translate, cookie report, speed dial, home screen and Web3 network rows are hidden on
      // reader mode URLs and native pages.
      if (ordinal == 2 || ordinal == 5 || ordinal == 8 || ordinal == 11 || ordinal == 17) {
         Tab tab = this.browserTab.activeTab;
         if (BrowserUtils.isReaderModeUrl(tab.getUrl()) || tab.isNativePage()) return false;
      }
      // On an offline URL only share, find in page, save as PDF, bookmarks, snapshot and tab
      // navigation stay visible; every other row is hidden.
      int offlineOrdinal = reason.ordinal();
      // Only some items stay available on offline pages
      if (offlineOrdinal != 1 && offlineOrdinal != 9 && offlineOrdinal != 14 && offlineOrdinal != 16
            && offlineOrdinal != 3 && offlineOrdinal != 4
            && UrlMangler.isOffline(this.browserTab.activeTab.getUrl())) return false;
      BrowserActivity mainActivity = this.activity;
      SettingsManager settingsManager = OperaApplication.from(mainActivity).getSettingsManager();
      // Read once per call; under the rules below the reload/stop row and the tab navigation row
      // are never both shown.
      boolean tabNavigationEnabled = this.prefFlag.get().booleanValue();
      switch (reason.ordinal()) {
         // On a tablet device not using the tablet layout the reload/stop row is hidden; otherwise
         // it shows only while tab navigation is off. Example: a phone with the flag true hides it
         // and shows tab navigation instead.
         case 0:
            if (!settingsManager.isTabletLayout() && DisplayUtil.isTablet()) {
               return false;
            }
            return !tabNavigationEnabled;
         // Translate needs an active tab whose URL is neither already translated nor local.
         case 2: {
            TabManager tabManager = this.browserTab;
            Tab tab;
            if (tabManager != null) {
               tab = tabManager.activeTab;
            } else {
               tab = null;
            }
            if (tab == null) {
               return false;
            }
            String url = tab.getUrl();
            if (BrowserUtils.isTranslatedUrl(url)) {
               return false;
            }
            return !UrlUtils.isLocalUrl(url);
         }
         // Save as PDF is tied to FeatureFlags being present; when its enabled field is also set,
         // setEnabledForPage disables the row.
         case 4:
            return FeatureFlags.get() != null;
         case 5:
            return false;
         // Fullscreen shows with the phone layout, and with the tablet layout only when the menu
         // opened from the lower half.
         case 6:
            return !settingsManager.isTabletLayout() || this.isFromToolbar;
         case 8:
            return settingsManager.isSpeedDialEnabled();
         case 10:
            // The save offline row is hidden while the active tab shows an error page.
            return !this.browserTab.activeTab.isShowingErrorPage();
         // Send to flow follows the sharing factory's availability.
         case 13:
            return this.sharingFactory.isEnabled();
         case 15:
            if (FeatureFlags.get() == null) {
               return false;
            }
            // Printing is offered while no other print job runs.
            return !PrintManager.getInstance().isBusy();
         case 16:
            return tabNavigationEnabled;
         case 17:
            // Web3 network needs a supported URL and is hidden when SystemUtils.isArcDevice is
            // true.
            return Web3NetworkPicker.isSupported(this.browserTab.activeTab.getUrl()) && !SystemUtils.isArcDevice();
         // Open in app needs the page_menu_show_open_in_external_app setting and a handler with a
         // current external app; a null handler hides it.
         case 18:
            if (settingsManager.getBooleanPref("page_menu_show_open_in_external_app")) {
               ExternalAppHandler handler = this.openInAppProvider;
               if (handler != null && handler.getCurrentExternalApp() != null) {
                  return true;
               }
            }
            return false;
         default:
            return true;
      }
   }

   /**
    * Syncs a switch row with a tracker state, both from populateMenu and on each
    * ReaderModeListener event: the row is enabled when isSecure and the switch is checked when
    * isPrivate. The switch is disabled while setChecked runs and then given the row's enabled
    * state, so it ends up enabled exactly when the row is.
    */
   public static void bindSwitchState(MenuItem item, SecureModeTracker.State state) {
      boolean enabled = state.isSecure;
      item.setEnabled(enabled);
      View actionView = item.getActionView();
      ViewUtils.Companion companion = ViewUtils.Companion;
      SwitchCompat sw = (SwitchCompat) actionView.findViewById(R.id.item_switch);
      sw.setEnabled(false);
      sw.setChecked(state.isPrivate);
      sw.setEnabled(enabled);
   }

   /**
    * A loading tab shows the stop title and icon; any other tab shows reload.
    */
   public static void updateReloadStopItem(MenuItem item, Tab tab) {
      if (tab.isLoading()) {
         item.setTitle(R.string.tooltip_stop_button);
         item.setIcon(R.drawable.ic_material_close);
      } else {
         item.setTitle(R.string.tooltip_reload_button);
         item.setIcon(R.drawable.ic_material_refresh);
      }
   }

   /**
    * Thank-you snackbar queued on the active tab after a cookie dialog report.
    */
   public static final class CookieReportSnack extends SnackbarRequest {
      @Override
      public final SnackbarWrapper createSnackbar(View view) {
         return SnackbarWrapper.make(0, view, view.getResources().getString(R.string.reported_cookie_dialog_thanks));
      }
   }

   /**
    * The tab listener is added before the reader mode observer. Needs browserTab and readerModeState to be set, and both registrations
    * are undone in onDismiss.
    */
   public final class MenuBinding {
      public final PageListener listenerHandle = new PageListener();
      public final ReaderModeListener readerModeListener = new ReaderModeListener();

      public MenuBinding() {
         PageMenuController.this.browserTab.addTabObserver(this.listenerHandle);
         PageMenuController.this.readerModeState.observers.add(this.readerModeListener);
      }

      /**
       * Finds the reader mode row in the active menu again on each change and applies the new
       * state to it.
       */
      public final class ReaderModeListener implements SecureModeTracker.StateObserver {
         @Override
         public final void onStateChanged(SecureModeTracker.State newState) {
            PageMenuController.bindSwitchState(
                  PageMenuController.this.getActiveMenu().menu.findItem(R.id.page_menu_reader_mode), newState);
         }
      }

      /**
       * Each event refreshes the reload/stop row from the tab the event names, which may differ
       * from the active tab.
       */
      public final class PageListener extends EmptyTabObserver {
         @Override
         public final void onThemeChanged(BrowserTab tab) {
            PageMenuController.refreshReloadStop(PageMenuController.this, tab);
         }

         @Override
         public final void onTabSelected(Tab tab) {
            PageMenuController.refreshReloadStop(PageMenuController.this, tab);
         }

         @Override
         public final void onTabClosed(BrowserTab tab) {
            PageMenuController.refreshReloadStop(PageMenuController.this, tab);
         }
      }
   }

   /**
    * Adds no members; onMenuItemClick casts the instance to BrowserActivity.PageActions for its
    * actions.
    */
   public interface MenuCallback extends ToolbarButtons.ToolbarCallbacks {
   }

   /**
    * Static row description from createMenuItemSpec; each field is a resource id or 0 when the row
    * has none, and populateMenu skips zero titles, icons and layouts.
    */
   public static final class MenuItemSpec {
      public final int titleRes;
      public final int iconRes;
      public final int actionViewRes;
      public final int shortcutRes;

      public MenuItemSpec(int titleRes, int iconRes, int actionViewRes, int shortcutRes) {
         this.titleRes = titleRes;
         this.iconRes = iconRes;
         this.actionViewRes = actionViewRes;
         this.shortcutRes = shortcutRes;
      }
   }

   public final class Token {
      public final PageMenuController outer = PageMenuController.this;
   }
}
