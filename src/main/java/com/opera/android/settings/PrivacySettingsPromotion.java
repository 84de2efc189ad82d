/*
 * Decides when to show a privacy settings promotion and builds its content. The constructor
 * registers the instance with the lifecycle and registers a tab observer with the tab manager.
 * Each time a tab starts loading, a counter goes up. Once the counter reaches four, the can_show
 * preference is true, the host is on the browser screen, and a day has passed since the stored
 * privacy monitor timestamp, both observers are removed and the launcher shows the sheet. The two
 * nested factories wrap the same content for a sheet host or a dismissable panel, and each runs
 * its callback when the request finishes.
 */
package com.opera.android.settings;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityHost;
import unnamed.DismissablePanel;
import androidx.lifecycle.LifecycleOwner;
import unnamed.OpenSettingsAction;
import unnamed.PopupPresenter;
import unnamed.PopupViewFactory;
import unnamed.PromotionCallback;
import unnamed.PromptSheet;
import unnamed.SheetHost;
import unnamed.SheetOwner;
import unnamed.SheetPresenter;
import unnamed.SitesListener;

/**
 * Promotes the privacy settings screen once a few pages have been loaded on the browser screen,
 * at least a day after the privacy monitor promotion was shown.
 */
public class PrivacySettingsPromotion implements SitesListener {

    public static final int INITIAL_SHOW_COUNT = 0;
    /**
     * Compared with the time elapsed since the stored privacy monitor timestamp.
     */
    public static final long SHOW_INTERVAL_MS = TimeUnit.DAYS.toMillis(1);

    /**
     * Receives the finish callback created in onLoadingChanged; the implementation decides how the
     * sheet appears.
     */
    public interface PromotionSheetLauncher {
        void showPromotion(PromotionCallback onFinished);
    }

    /**
     * Kept as one instance so that stopListening removes the same object that was added.
     */
    public final PageLoadListener pageLoadListener = new PageLoadListener();
    public final Context context;
    public final PromotionSheetLauncher sheetLauncher;
    public final TabManager tabManager;
    public final LifecycleOwner lifecycleOwner;
    public final ActivityHost activity;
    /**
     * Counts load starts seen on any tab since construction; it is held only in memory here.
     */
    public int showCount;

    public PrivacySettingsPromotion(Context context, LifecycleOwner lifecycleOwner, ActivityHost activity,
            PromotionSheetLauncher sheetLauncher, TabManager tabManager) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
        this.sheetLauncher = sheetLauncher;
        this.tabManager = tabManager;

        // Lets onDestroy detach the tab observer when the owner goes away.
        lifecycleOwner.getLifecycle().addObserver(this);
        tabManager.addTabObserver(pageLoadListener);
    }

    /**
     * Content shared by both factories: an icon, a title, a message with the app name inserted, a
     * button that opens settings, and a dismiss button.
     */
    public static PopupPresenter createSheetContent(Context context) {
        String title = context.getString(R.string.settings_privacy_screen_title);
        String message = context.getString(R.string.settings_privacy_screen_message,
                context.getString(R.string.app_name_title));
        String settingsTitle = context.getString(R.string.open_settings_button);

        String gotIt = context.getString(R.string.got_it_button);

        return new PopupPresenter(null, R.drawable.ic_material_privacy_protection_secure_48dp, title, 0, message, null,
                    settingsTitle, new OpenSettingsAction(context), gotIt, null, true, R.attr.successColor, false, null);
    }

    /**
     * Called on destroy and whenever the promotion is shown or ruled out, so later loads are no
     * longer counted.
     */
    public final void stopListening() {
        tabManager.removeTabObserver(pageLoadListener);
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        stopListening();
    }

    public final class PageLoadListener extends EmptyTabObserver {

        @Override
        public final void onLoadingChanged(BrowserTab tab, boolean loading, boolean userInitiated) {
            // Only the start of a load counts, so each page load adds exactly one.
            if (!loading) {
                return;
            }

            // Example: the fourth load start makes showCount 4, the first value that passes the
            // check in showPromotion.
            showCount++;
            if (showPromotion()) {
                stopListening();
                // Observers are removed before launching, so loads that happen while the sheet is
                // up cannot launch it again.
                sheetLauncher.showPromotion(new PromotionCallback(PrivacySettingsPromotion.this, 28));
            } else if (!GeneralPrefs.getInstance(context).prefs.getBoolean("privacy_settings.promotion.can_show", false)) {
                stopListening();
            }
        }

        private boolean showPromotion() {
            if (showCount < 4 || !GeneralPrefs.getInstance(context).prefs.getBoolean("privacy_settings.promotion.can_show", false)) {
                return false;
            }
            // Casts the host, so it must be a BrowserActivity; while another screen is shown the
            // counter keeps growing.
            if (!((BrowserActivity)activity).isOnBrowserScreen()) {
                return false;
            }

            // A zero timestamp means nothing was recorded, and then the promotion never shows.
            // Example: recorded at T, a load at T plus 23 hours returns false, and one at T plus
            // 24 hours returns true.
            long lastShowTimestamp = GeneralPrefs.getInstance(context).prefs.getLong("privacy_monitor.promotion.shown.timestamp", 0L);
            return lastShowTimestamp != 0 && System.currentTimeMillis() - lastShowTimestamp >= SHOW_INTERVAL_MS;
        }
    }

    /**
     * Builds a PromptSheet from the shared content and runs the callback for any dismiss reason.
     */
    public static final class PromotionSheetFactory extends SheetPresenter.SheetFactory {
        public final Runnable onFinished;

        public PromotionSheetFactory(PromotionCallback onFinished) {
            this.onFinished = onFinished;
        }

        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            onFinished.run();
        }

        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            // The host must be a SheetOwner, and its context resolves the strings.
            SheetOwner owner = (SheetOwner) sheetHost;
            return new PromptSheet(owner, createSheetContent(owner.getContext()));
        }

    }

    /**
     * Panel variant of the same content under a fixed panel id; runs the callback when finished.
     */
    public static final class PromotionSheetProvider extends DismissablePanel.PanelFactory {
        public final Runnable onDismiss;

        public PromotionSheetProvider(PromotionCallback onDismiss) {
            this.onDismiss = onDismiss;
        }

        @Override
        public final int getPanelId() {
            return 2;
        }

        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            onDismiss.run();
        }

        @Override
        public final DismissablePanel createPanel(Context context) {
            return new PopupViewFactory(createSheetContent(context));
        }
    }
}
