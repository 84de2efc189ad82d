/*
 * Base for the browser's toolbars: it ties the bar's position and visibility to page-load
 * progress, the active tab and the overlays shown above it. The constructor builds the omnibar
 * state through the factory, hooks a ProgressListener to the container's progress bar and
 * registers a tab observer. Each progress start or end recomputes whether the bar docks or floats,
 * then calls a subclass hook. Subclasses supply geometry, animation and the actual applyPosition.
 */
package com.opera.android.bar;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.DelegatingSupplier;
import com.opera.android.PageMenuPopupHelper;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.AnchoringViewGroup;
import com.opera.android.custom_views.ToolbarProgressBar;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import java.util.ArrayList;

import org.chromium.content_public.browser.NavigationHandle;

import unnamed.SearchEngineManager;
import unnamed.AnchorParams;
import unnamed.LruCache2;
import unnamed.ListenerList;
import unnamed.TabManagerProvider;
import unnamed.MenuAnchorProvider;
import unnamed.SuggestionLayout;
import unnamed.SwitchProvider;
import unnamed.SystemInsets;
import unnamed.ViewUtils;

public abstract class ToolbarController {
    public final ToolbarVisibilityObserver visibilityObserver;
    public final ViewGroup container;
    public final ProgressListener progressListener;
    /**
     * Set by lock(); nothing in this class clears it.
     */
    public boolean pinned;
    public final TabManager tabs;
    public final SystemInsets prefs;
    public final OmniBar state;
    /**
     * Receivers of position, progress and translation callbacks; TopToolbarController notifies
     * them on each translation change.
     */
    public final ListenerList<BarListener> listeners = new ListenerList<>();
    /** The bars shown over the toolbar (find in page); the toolbar stays docked while one is. */
    public final Overlays mode = new Overlays();

    public ToolbarController(OmniBar.BarFactory barFactory, TabManager tabs, ViewGroup container, SystemInsets prefs) {
        this.container = container;
        this.tabs = tabs;
        // The factory gets this controller before the subclass constructor has run, so subclass
        // fields are still unset at that point.
        this.state = barFactory.create(this);
        this.prefs = prefs;
        // The container must hold a ToolbarProgressBar under this id, since the cast and the
        // listener hookup depend on it.
        var progressBar = (ToolbarProgressBar)this.container.findViewById(R.id.progress_bar);
        this.progressListener = new ProgressListener();
        progressBar.observers.addObserver(this.progressListener);
        // Created last; it registers itself with the tab manager as a tab observer.
        this.visibilityObserver = new ToolbarVisibilityObserver(tabs);
    }

    /**
     * Checks run in order and the first match decides. Flag 1 disables every bar but
     * TabletAppbarToolbar, even when 32 and 16 are also set; 32 together with 16 then enables any
     * bar; 64 disables only BottomToolbarController; anything else is enabled. Example: flags
     * 64|32|16 on a bottom bar return true, because the 32/16 check comes first.
     */
    public final boolean isEnabledFor(OmniBoxController.OmniState state) {
        if(state.hasFlag(1L) && !(this instanceof TabletAppbarToolbar)) {
            return false;
        } else if(state.hasFlag(32L) && state.hasFlag(16L)) {
            return true;
        } else if(state.hasFlag(64L) && (this instanceof BottomToolbarController)) {
            return false;
        }

        return true;
    }

    public void onKeyboardChanged(boolean keyboardEnabled) {}

    public void onBottomChanged(boolean bottom) {}

    /**
     * Pins the bar and marks a pending navigation on the omnibar's controller; this class clears
     * neither flag.
     */
    public final void lock() {
        this.pinned = true;
        this.state.controller.pendingNavigation = true;
    }

    public abstract OmniBarButtonResolver createPresenter(OmniBoxRoot context, VpnController vpnController, androidx.lifecycle.Lifecycle lifecycle, SearchEngineManager callbacks, SettingsManager settings, BrowserActivity.ButtonListener menuCallbacks);

    public PageMenuPopupHelper createMenu(DelegatingSupplier supplier, SwitchProvider switchProvider, MenuAnchorProvider dragAnchor, TabManagerProvider handler, BrowserActivity.PageMenuCallbacks callbacks) {
        return null;
    }

    public void onResume() {}

    /**
     * Whether the tablet bars show their page actions for the address in the omnibox: a page has
     * them, the start page (an empty field) has none.
     */
    public static boolean shouldShowActions(String url) {
        return !TextUtils.isEmpty(url);
    }

    public AnchorParams createStyle() {
        // Both height slots come from getHeight(), so a subclass that changes its height changes
        // this style too.
        return new AnchorParams(-1, -1, 0, this.getHeight(), R.attr.surfaceColor1dp, 0, 0, 0, 0, true, 0, this.getHeight());
    }

    /**
     * Initialises the omnibar state first, then runs onLayout at once if the container is already
     * laid out, or from a global layout callback otherwise, so onLayout runs on a measured
     * container.
     */
    public final void applyWhenLaidOut() {
        this.state.initAfterLayout();
        View view = this.container;
        if(!view.isLaidOut()) {
            ViewUtils.addGlobalLayoutCallback(view, this::onLayout);
        } else {
            this.onLayout();
        }
    }

    /** How the omnibox suggestions are laid out with this toolbar: the list fills the page, without a card. */
    public SuggestionLayout getLayoutInfo() {
        return new SuggestionLayout(0, false, -1, -1, 0, 0, 0, 0, 0, 0, 0, R.attr.surfaceColor1dp);
    }

    public abstract LruCache2 getVisibilityState();

    public abstract BarPosition applyPosition(BarPosition position);

    public abstract int getHeight();

    public abstract int getMinHeight();

    public abstract ImageView getIcon();

    public abstract View getContentView();

    public View getExtraView() {
        return null;
    }

    public abstract AnchoringViewGroup.Anchor getAnchor();

    public abstract long getAnimationDuration();

    public abstract boolean isHidden();

    public abstract boolean isFullyShown();

    public void resetPosition() {
        // The base version only docks the bar; subclasses extend it.
        this.applyPosition(BarPosition.Docked);
    }

    public void onDragChanged(boolean active) {}

    public void onFullscreenChanged(boolean enabled) {}

    public void onLayout() {}

    public abstract void animateVisibility(boolean visible);

    /** Shows (or hides) the bar, as the suggestions do when they come in; nothing when it already is. */
    public void setShown(boolean shown) {
        // isHidden() equal to shown means the bar is in the opposite state. Example: shown=true
        // with a hidden bar animates it in, while shown=true with a visible bar does nothing.
        if (shown == isHidden()) {
            animateVisibility(shown);
        }
    }

    public void onProgressEnd() {}

    public void onProgressBegin() {}

    /**
     * A positive offset keeps the bar visible even on a tab whose isPinned2() is true; visibility
     * is recomputed for the active tab right away.
     */
    public void setOffset(int offset) {
        ToolbarVisibilityObserver observer = this.visibilityObserver;
        observer.offset = offset;
        observer.updateVisibility(observer.tabs.activeTab);
    }

    public void onPageChanged(Tab tab) {}

    public void onDetach() {}

    public abstract void setMinimized(boolean reset);

    /**
     * Tracks whether the toolbar should be visible for the current tab and holds the answer in a
     * Boolean LruCache2.
     */
    public static final class ToolbarVisibilityObserver extends EmptyTabObserver {
        public final TabManager tabs;
        public int offset;
        public final LruCache2<Boolean> visible;

        public ToolbarVisibilityObserver(final TabManager tabs) {
            this.tabs = tabs;
            tabs.addTabObserver(this);
            // offset is still 0 here, so the first value depends only on the active tab: false
            // with no tab or with a tab whose isPinned2() is true.
            this.visible = new LruCache2<Boolean>(tabs.activeTab != null && (!tabs.activeTab.isPinned2() || this.offset > 0));
        }

        public final void updateVisibility(final Tab tab) {
            final boolean visible = tab != null && (!tab.isPinned2() || this.offset > 0);
            // A null tab counts as not visible; the cache is written only when the value changes.
            if(visible != this.visible.getValue().booleanValue()) {
                this.visible.setValue(visible);
            }
        }

        @Override
        public final void onNavigationStarted(final BrowserTab tab, final NavigationHandle navigationHandle) {
            this.updateVisibility(tab);
        }

        @Override
        public final void onTabSelected(final Tab tab) {
            this.updateVisibility(tab);
        }
    }

    /**
     * Follows the progress bar and decides after each start or finish whether the bar floats or
     * docks.
     */
    public final class ProgressListener implements ToolbarProgressBar.Listener {
        public boolean progressActive;

        @Override
        public final void onFinished() {
            this.progressActive = false;
            // The flag is cleared before updateFloating so the finished load no longer forces
            // docking; the subclass hook runs after the position is applied.
            ToolbarController.this.progressListener.updateFloating(ToolbarController.this.tabs.activeTab);
            ToolbarController.this.onProgressEnd();
        }

        @Override
        public final void onStarted() {
            this.progressActive = true;
            ToolbarController.this.progressListener.updateFloating(ToolbarController.this.tabs.activeTab);
            ToolbarController.this.onProgressBegin();
        }

        public final void updateFloating(final Tab tab) {
            BarPosition pos = BarPosition.Docked;
            // Floating needs all four conditions: no load in progress, the omnibar not showing, no
            // overlay listed, and a visible scale factor on the tab. If any one fails, the bar
            // docks. Example: a finished load with find in page still open stays docked.
            if(!progressActive && !ToolbarController.this.state.isShowing() && ToolbarController.this.mode.shown.isEmpty() && tab.getScaleFactor().isVisible()) {
                pos = BarPosition.Floating;
            }

            ToolbarController.this.applyPosition(pos);
        }
    }

    public final class Overlays {
        public final ArrayList<View> shown = new ArrayList<>();

        public void show(View overlay) {
            // Duplicates are ignored so a single remove() clears the overlay; the bar is docked
            // even when the view was already listed.
            if (!shown.contains(overlay)) {
                shown.add(overlay);
            }
            resetPosition();
        }

        /**
         * Removing does not move the bar; it can float again at the next updateFloating.
         */
        public void remove(View overlay) {
            shown.remove(overlay);
        }
    }

    public interface BarListener {
        default void onPositionChanged(BarPosition position) {}
        default void onProgress(float percent) {}
        default void onTranslation(float value) {}
    }

    public enum BarPosition {
        Floating,
        Docked;
    }
}
