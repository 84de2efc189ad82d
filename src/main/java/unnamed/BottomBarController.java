/*
 * Keeps the bottom navigation bar in step with the active tab, the fullscreen state and the screen
 * orientation. The constructor wires a tab count updater, a badge on the menu button, and
 * listeners on the tab manager and orientation monitor, then syncs once with the active tab.
 * updateForTab chooses which view the home/search switcher shows and enables back. It then
 * recomputes the fullscreen button. updateFullscreenButton shows that button only for non-native
 * pages in landscape, and also shifts the tab gallery toolbar's end margin.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.bar.BottomBarBase;
import com.opera.android.bar.BottomNavigationBar;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.TabCountButton;
import com.opera.android.mainmenu.NotificationController;
import com.opera.android.settings.SettingsManager;
import com.opera.android.tabui.TabGalleryController;
import com.opera.android.ui.BubbleRequestQueue;
import com.opera.android.ui.TabDialogQueue;

public final class BottomBarController extends BottomBarBase {
    public final BottomNavigationBar bottomBar;
    public final TabManager tabManager;
    public final OrientationMonitor themeManager;
    /**
     * Set by updateForTab to false for native pages and read by updateFullscreenButton.
     */
    public boolean canShowFullscreen;
    /**
     * The last state passed to onFullscreenChanged; on start pages it decides which switcher view
     * is shown.
     */
    public boolean fullscreenActive;
    public final TabGalleryController tabUi;

    public BottomBarController(BrowserActivity browserActivity,
                               SettingsManager settingsManager,
                               BottomNavigationBar bottomNavigationBar,
                               TabManager tabManager,
                               ItemStore itemStore,
                               LanguageRepository2 languageRepository2,
                               BubbleRequestQueue bubbleRequestQueue,
                               TabDialogQueue tabDialogQueue,
                               OrientationMonitor orientationMonitor,
                               TabGalleryController tabUi,
                               NotificationController notificationController,
                               androidx.lifecycle.Lifecycle lifecycleOwner,
                               Clock2 clock2,
                               TranslateFeature translateFeature) {
        super(browserActivity, settingsManager, bottomNavigationBar, tabManager,
                itemStore, languageRepository2, bubbleRequestQueue, tabDialogQueue,
                clock2, translateFeature);
        this.bottomBar = bottomNavigationBar;
        this.tabManager = tabManager;
        this.themeManager = orientationMonitor;
        this.tabUi = tabUi;
        // The updater and the badge controller are created here but not kept in any field of this
        // class.
        new TabCountButton.Updater(tabManager, bottomNavigationBar.tabCountButton);
        new NotificationBadgeController((ImageView) ViewCompat.requireViewById(bottomNavigationBar, R.id.bottom_navigation_bar_bottom_menu_button),
                notificationController, lifecycleOwner);
        tabManager.addTabObserver(new ActiveTabListener(this));
        tabManager.addListener(new TabSwitchListener(this));
        tabManager.addTabObserver(new BrowserLibraryStub());
        orientationMonitor.addListener(new OrientationChangeListener(this));
        // Syncs once at construction so the bar matches the tab that is already active before any
        // listener fires.
        updateForTab(tabManager.activeTab);
    }

    @Override
    public final void onFullscreenChanged(boolean active) {
        // Repeated notifications of the same state are ignored, so the bar refreshes only on a
        // real change.
        if (this.fullscreenActive != active) {
            this.fullscreenActive = active;
            updateForTab(this.tabManager.activeTab);
        }
    }

    public final void updateForTab(Tab tab) {
        this.canShowFullscreen = !tab.isNativePage();
        boolean fullscreen = this.fullscreenActive;
        BottomNavigationBar bar = this.bottomBar;
        // A start page shows the second button while it loads or when not fullscreen. For example,
        // a loaded start page in fullscreen goes to the else branch and shows the first button.
        if (tab.isStartPage() && (tab.isLoading() || !fullscreen)) {
            SwitcherHelper switcherHelper = bar.homeSearchSwitcher;
            ViewAnimator switcher = switcherHelper.switcher;
            // Steps only when the wanted button is not already current, so repeated updates do not
            // move the switcher away from it.
            if (switcher.getCurrentView() != switcherHelper.secondButton) {
                switcher.showNext();
            }
        } else {
            SwitcherHelper switcherHelper2 = bar.homeSearchSwitcher;
            ViewAnimator switcher = switcherHelper2.switcher;
            if (switcher.getCurrentView() != switcherHelper2.firstButton) {
                switcher.showNext();
            }
        }
        bar.backButton.setEnabled(tab.canGoBack());
        bar.barHelper.update(tab);
        // Must come after canShowFullscreen is set above, because the button's visibility depends
        // on it.
        updateFullscreenButton(this.themeManager.portrait);
    }

    public final void updateFullscreenButton(boolean isPortrait) {
        // For example, a web page in landscape (canShowFullscreen true, isPortrait false) shows
        // the button; a portrait screen or a native page hides it.
        boolean showButton = this.canShowFullscreen && !isPortrait;
        this.bottomBar.findViewById(R.id.fullscreen_button_container).setVisibility(showButton ? View.VISIBLE : View.GONE);
        TabGalleryController gallery = this.tabUi;
        // The gallery's isVisible flag mirrors the visibility of the button.
        gallery.isVisible = showButton;
        View toolbar = gallery.toolbar;
        if (toolbar != null) {
            // When the button is shown, the toolbar gets a 48dp end margin, converted to pixels;
            // otherwise the margin goes back to 0.
            float marginDp = showButton ? 48.0f : 0.0f;
            // The cast requires the toolbar's parent to supply
            // LayoutDirectionFrameLayout.LayoutParams; any other params type throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (LayoutDirectionFrameLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.setMarginEnd(ArrayUtils.dpToPixels(marginDp, toolbar.getResources()));
            toolbar.setLayoutParams(layoutParams);
        }
    }
}
