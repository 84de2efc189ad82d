/*
 * Bottom navigation bar that tags each navigation button with its NavigationItem and forwards
 * clicks and long clicks to registered listeners. Its height stacks the theme's bar height on top
 * of BottomBar's translation bar height. onFinishInflate wires the buttons and looks up the tab
 * count button, the switchers and the back button, so it must run before clicks or getContentView
 * give useful results.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.custom_views.TabCountButton;

import org.chromium.base.ObserverList;

import unnamed.BarHelper;
import unnamed.SwitcherHelper;
import unnamed.ThemeAttributes2;
import unnamed.ViewUtils;

public class BottomNavigationBar extends ViewBottomBar implements View.OnClickListener,
        View.OnLongClickListener {

    public final ObserverList<NavigationListener>
            listeners = new ObserverList<>();
    public View backButton;
    public ImageSwitcher forwardReloadSwitcher;
    public SwitcherHelper homeSearchSwitcher;
    public BarHelper barHelper;
    public TabCountButton tabCountButton;
    /** Whether the start page's news feed is scrolled to its bottom (FeedStartPage tells it). */
    public boolean feedAtBottom;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int getTotalHeight() {
        return getBaseHeight() + getBarHeight();
    }

    @Override
    public final int getBaseHeight() {
        return ThemeAttributes2.resolveDimensionPixelSize(getContext(),
                R.attr.bottomBarHeight, 0);
    }

    @Nullable
    @Override
    public final View getContentView() {
        return backButton;
    }

    @Override
    public final int getBottomViewId() {
        return R.id.navigation_bar;
    }

    @Override
    public final int getTopViewId() {
        return R.id.bottom_navigation_bar_shadow_above;
    }

    /**
     * Maps each item to the view id that onFinishInflate looks up; ids missing from the inflated
     * layout are skipped there.
     */
    public enum NavigationItem {
        BACK(R.id.bottom_navigation_bar_back_button),
        FORWARD(R.id.navigation_forward_button),
        HOME(R.id.bottom_navigation_bar_home_button),
        MENU(R.id.bottom_navigation_bar_bottom_menu_button),
        RELOAD(R.id.navigation_reload_button),
        SEARCH(R.id.bottom_navigation_bar_search_button),
        TABS(R.id.bottom_navigation_bar_tab_count_button),
        FULLSCREEN(R.id.bottom_navigation_bar_fullscreen_button),
        ;

        public final int viewId;

        /**
         * @param id Id of corresponding view.
         */
        NavigationItem(int id) {
            this.viewId = id;
        }
    }

    @Override
    public final void onClick(final View v) {
        // Ignore clicks while the bar is moved out of its resting place.
        if (getTranslationY() != 0) {
            return;
        }
        // The tag comes from onFinishInflate; every registered listener gets the click, in
        // ObserverList order.
        NavigationItem item = (NavigationItem) v.getTag();
        for (NavigationListener listener : listeners) {
            listener.onItemClick(item);
        }
    }

    @CallSuper
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        for (NavigationItem item : NavigationItem.values()) {
            View v = findViewById(item.viewId);
            if (v == null) {
                continue;
            }
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            // The tag lets the shared click and long-click handlers tell which item was pressed.
            v.setTag(item);
        }

        ViewUtils.EnablingVisitor enabledSetter = ViewUtils.ENABLED_SETTER;

        tabCountButton = (TabCountButton) findViewById(R.id.bottom_navigation_bar_tab_count_button);
        forwardReloadSwitcher = (ImageSwitcher) findViewById(R.id.forward_reload_button_switcher);
        homeSearchSwitcher = new SwitcherHelper((ViewSwitcher) findViewById(R.id.home_search_switcher));
        backButton = findViewById(R.id.bottom_navigation_bar_back_button);
        // The bar's popup helper (BottomBarController tells it the tab); nothing shows a popup over the bar yet.
        barHelper = new BarHelper(null, null);
    }

    @Override
    public final boolean onLongClick(final View v) {
        NavigationItem item = (NavigationItem) v.getTag();
        boolean handled = false;
        for (NavigationListener listener : listeners) {
            // With |=, every listener is called even after one has handled the press, and the
            // result is true if any listener returned true.
            handled |= listener.onItemLongClick(v, item);
        }
        return handled;
    }

    /** Keeps whether the start page's feed is at its bottom. */
    public final void setFeedAtBottom(boolean atBottom) {
        feedAtBottom = atBottom;
    }

    /**
     * onItemLongClick also gets the pressed view and reports whether it handled the press.
     */
    public interface NavigationListener {
        void onItemClick(NavigationItem item);

        boolean onItemLongClick(View v, NavigationItem item);
    }

}
