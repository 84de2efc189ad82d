/*
 * Base for popup context menus anchored to a view. show builds a themed context from the anchor's
 * menu theme, creates the menu source and lets the subclass fill it through populateMenu. It then
 * offsets the popup against the window's visible frame minus a margin, shows it and styles its
 * background. While the menu is open, the helper listens for theme changes and may block UI
 * requests; onDismiss, reached because the helper registers itself as dismiss listener, releases
 * both. Subclasses can hook createMenuInfo, onMenuCreated and getPopupStyleAttr.
 */
package com.opera.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import com.browser.operb.R;
import com.opera.android.theme.ThemeHost;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.ui.WeakListenerRegistry;

import unnamed.MenuPopupHelper;
import unnamed.MetaDataInfo;
import unnamed.PopupMenuCallbacks;
import unnamed.TabMenuSource;
import unnamed.ViewUtils;

public abstract class ContextMenuPopupHelper implements PopupMenuCallbacks.OnItemClickListener, PopupWindow.OnDismissListener {
    /**
     * Context handed to the menu source: menuThemeContext, wrapped once more with styleRes when
     * that is nonzero; reset by each show call.
     */
    public ContextThemeWrapper styledContext;
    public ContextThemeWrapper menuThemeContext;
    public TabMenuSource popupMenu;
    public ThemeHost.ThemeState themeState;
    public UiRequestCoordinator uiRequestCoordinator;
    /**
     * Handle returned by blockUiRequests while the menu is open; onDismiss unregisters and clears
     * it.
     */
    public WeakListenerRegistry.Listener uiRequestBlock;
    public Object extra;
    /**
     * Reapplies the menu theme, and styleRes if set, to the existing wrapper contexts when the
     * host theme changes, so an open menu follows the new theme without being rebuilt. show
     * registers it and onDismiss removes it.
     */
    public final ThemeHost.ThemeChangeListener themeChangeListener = new ThemeHost.ThemeChangeListener() {

        @Override
        public final void onThemeChanged() {
            ContextMenuPopupHelper contextMenuPopupHelper = ContextMenuPopupHelper.this;
            Context baseContext = contextMenuPopupHelper.menuThemeContext.getBaseContext();
            ContextThemeWrapper menuThemeContext = contextMenuPopupHelper.menuThemeContext;
            Resources.Theme theme = baseContext.getTheme();
            TypedValue typedValue = new TypedValue();
            baseContext.getTheme().resolveAttribute(R.attr.menuTheme, typedValue, true);
            ViewThemeModifier.applyTheme(menuThemeContext, theme, typedValue.resourceId);
            int styleRes = contextMenuPopupHelper.styleRes;
            if (styleRes != 0) {
                ContextWrapper contextWrapper = contextMenuPopupHelper.styledContext;
                ViewThemeModifier.applyTheme(contextWrapper, contextWrapper.getBaseContext().getTheme(), styleRes);
            }
        }
    };
    /**
     * Index to select once the list has laid out; -1 means none. show sets it back to -1 when the
     * popup has no list view.
     */
    public int initialSelection = -1;
    /**
     * The constructor sets this to 0, so show and the theme listener skip the extra style wrapper.
     */
    public final int styleRes;

    public ContextMenuPopupHelper() {
        styleRes = 0;
    }

    /**
     * Lets menu info map a list position. createMenuInfo returns null by default, so no such info
     * reaches the menu source unless a subclass overrides it.
     */
    public interface MenuPositionInfo extends ContextMenu.ContextMenuInfo {
        int mapPosition(int position);
    }

    /**
     * Window coordinates: a 100x40 view at (10, 20) gives the rect (10, 20, 110, 60).
     */
    public static Rect getLocationRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return new Rect(left, top, view.getWidth() + left, view.getHeight() + location[1]);
    }

    /**
     * Compares the window-coordinate centers of the view and its root. A view that is not visible
     * counts as upper half, so show leaves its vertical offset as the raw overflow.
     */
    public boolean isAnchorInLowerHalf(View view) {
        boolean lowerHalf = false;
        if (!view.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        if (getLocationRect(view).centerY() > getLocationRect(view.getRootView()).centerY()) {
            lowerHalf = true;
        }
        return lowerHalf;
    }

    @SuppressLint("RtlHardcoded")
    public int getHorizontalAnchorGravity(View view) {
        // Returns Gravity.RIGHT only when the view is visible and its center lies right of the
        // root's center. Otherwise it returns Gravity.LEFT.
        return ((!view.getGlobalVisibleRect(new Rect()) || getLocationRect(view).centerX() <= getLocationRect(view.getRootView()).centerX()) ? 0 : 1) != 0 ? Gravity.RIGHT : Gravity.LEFT;
    }

    /**
     * Returns how far the view's visible rect sticks out past the available bounds, as a positive
     * amount. The top is checked first, so a view spilling over both edges reports only the top.
     * Example: bounds top 24 and view top 10 give 14.
     */
    public int getVerticalOverflow(View view) {
        Rect bounds = getAvailableBounds(view);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int top = rect.top;
        int boundsTop = bounds.top;
        if (top < boundsTop) {
            return boundsTop - top;
        }
        int bottom = rect.bottom;
        int boundsBottom = bounds.bottom;
        return bottom > boundsBottom ? bottom - boundsBottom : 0;
    }

    /**
     * Applies the same check horizontally, but the right-edge case gives boundsRight - right, a
     * negative number. Bounds right 1000 and view right 1030 give -30, while view left 5 against
     * bounds left 16 gives 11.
     */
    public int getHorizontalOverflow(View view) {
        Rect bounds = getAvailableBounds(view);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int left = rect.left;
        int boundsLeft = bounds.left;
        if (left < boundsLeft) {
            return boundsLeft - left;
        }
        int right = rect.right;
        int boundsRight = bounds.right;
        return right > boundsRight ? boundsRight - right : 0;
    }

    /**
     * The default supplies no menu info; subclasses may override it to pass a MenuPositionInfo to
     * the menu source.
     */
    public MenuPositionInfo createMenuInfo() {
        return null;
    }

    /**
     * Hook called at the end of show, after the popup is up and its background is styled.
     */
    public void onMenuCreated(TabMenuSource tabMenuSource) {
    }

    public abstract void populateMenu(TabMenuSource tabMenuSource, View view);

    public int getPopupStyleAttr() {
        return com.vellatec.R.attr.actionOverflowMenuStyle;
    }

    /**
     * Takes the window's visible display frame in screen coordinates, shifts it by the root view's
     * screen position into root coordinates, then insets every side by popup_menu_margin. Example:
     * frame (0, 80, 1080, 2200), root at screen (0, 80) and margin 16 give (16, 16, 1064, 2104).
     * It reads styledContext, so show must set that first.
     */
    public final Rect getAvailableBounds(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int[] iArr = new int[2];
        view.getRootView().getLocationOnScreen(iArr);
        rect.offset(-iArr[0], -iArr[1]);
        int dimensionPixelSize = this.styledContext.getResources().getDimensionPixelSize(R.dimen.popup_menu_margin);
        rect.inset(dimensionPixelSize, dimensionPixelSize);
        return rect;
    }

    /**
     * Returns whether a menu was showing, and dismisses its popup if so.
     */
    public final boolean dismissIfShowing() {
        if (!isShowing()) {
            return false;
        }
        MenuPopupHelper menuPopupHelper = this.popupMenu.helper;
        if (menuPopupHelper.isShowing()) {
            menuPopupHelper.popup.dismiss();
        }
        return true;
    }

    /** Closes the menu if it is open. */
    public final void dismiss() {
        dismissIfShowing();
    }

    public final boolean isShowing() {
        TabMenuSource tabMenuSource = this.popupMenu;
        return tabMenuSource != null && tabMenuSource.helper.isShowing();
    }

    public final TabMenuSource getActiveMenu() {
        if (isShowing()) {
            return this.popupMenu;
        }
        return null;
    }

    /**
     * Calling show while the menu is open acts as a toggle: it closes the popup and returns
     * without rebuilding.
     */
    public final void show(View view) {
        if (isShowing()) {
            MenuPopupHelper menuPopupHelper = this.popupMenu.helper;
            if (menuPopupHelper.isShowing()) {
                menuPopupHelper.popup.dismiss();
            }
            return;
        }
        // The theme listener is registered only when the anchor has a theme holder; onDismiss
        // removes it.
        ThemeHost.ThemeState themeHolder = ViewUtils.getThemeHolder(view);
        this.themeState = themeHolder;
        if (themeHolder != null) {
            themeHolder.addListener(this.themeChangeListener);
        }
        Context context = view.getContext();
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.menuTheme, typedValue, true);
        this.menuThemeContext = new ContextThemeWrapper(context, typedValue.resourceId);
        int styleRes = this.styleRes;
        ContextThemeWrapper contextThemeWrapper = this.menuThemeContext;
        if (styleRes != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper, styleRes);
        }
        this.styledContext = contextThemeWrapper;
        Integer horizontalAnchorGravity = getHorizontalAnchorGravity(view);
        Integer popupStyleAttr = getPopupStyleAttr();
        MenuPositionInfo menuInfo = createMenuInfo();
        // The menu source is built on styledContext, so the menu theme and styleRes apply to the
        // popup's views.
        TabMenuSource tabMenuSource = new TabMenuSource(this.styledContext, view, horizontalAnchorGravity != null ? horizontalAnchorGravity.intValue() : 0, popupStyleAttr != null ? popupStyleAttr.intValue() : com.vellatec.R.attr.popupMenuStyle, menuInfo);
        this.popupMenu = tabMenuSource;
        tabMenuSource.helper.dismissListener = this;
        // Marked unpopulated before populateMenu runs; PageMenuPopupHelper sets it back to true
        // after adding its items.
        tabMenuSource.setPopulated(false);
        populateMenu(this.popupMenu, view);
        TabMenuSource tabMenuSource2 = this.popupMenu;
        int verticalOverflow = getVerticalOverflow(view);
        // In the lower half the offset becomes the view height minus the overflow: a 48 px anchor
        // with no overflow gets 48, and one overflowing by 10 gets 38.
        if (isAnchorInLowerHalf(view)) {
            verticalOverflow = -verticalOverflow + view.getHeight();
        }
        MenuPopupHelper menuPopupHelper = tabMenuSource2.helper;
        menuPopupHelper.verticalOffset = verticalOverflow;
        menuPopupHelper.hasVerticalOffset = true;
        TabMenuSource tabMenuSource3 = this.popupMenu;
        int horizontalOverflow = getHorizontalOverflow(view);
        MenuPopupHelper menuPopupHelper2 = tabMenuSource3.helper;
        menuPopupHelper2.horizontalOffset = horizontalOverflow;
        menuPopupHelper2.hasHorizontalOffset = true;
        TabMenuSource tabMenuSource4 = this.popupMenu;
        tabMenuSource4.itemClickListener = this;
        MenuPopupHelper menuPopupHelper3 = tabMenuSource4.helper;
        // Reserves space for icons in the adapter's rows.
        menuPopupHelper3.adapter.iconSpaceReserved = true;
        // A false result from showPopup means the popup did not open; this is reported as a
        // missing anchor.
        if (!menuPopupHelper3.showPopup()) {
            throw new IllegalStateException("CustomMenuPopupHelper cannot be used without an anchor");
        }
        ListPopupWindow listPopupWindow = this.popupMenu.helper.popup;
        View backgroundView = null;
        View dropDownListView = listPopupWindow == null ? null : listPopupWindow.getListView();
        // Find the nearest view, starting at the list, that draws the popup background.
        for (View current = dropDownListView; current != null; current = (View) current.getParent()) {
            if (current.getBackground() != null) {
                backgroundView = current;
                break;
            }
            // Stops at the top of the view tree, where the parent is no longer a View, before the
            // cast in the loop step would fail.
            if (!(current.getParent() instanceof View)) {
                break;
            }
        }
        if (backgroundView != null) {
            // Night mode is applied to the view that draws the background, and clipping to its
            // outline keeps the list content inside that background's shape.
            OperaApplication.fromContext(this.styledContext).getNightModeController().applyTo(backgroundView);
            backgroundView.setClipToOutline(true);
        }
        UiRequestCoordinator uiRequestCoordinator = this.uiRequestCoordinator;
        if (uiRequestCoordinator != null) {
            // Other UI requests stay blocked until onDismiss unregisters this handle.
            this.uiRequestBlock = uiRequestCoordinator.blockUiRequests();
        }
        if (this.initialSelection != -1) {
            if (dropDownListView != null) {
                // The selection is applied from a global layout callback on the list view.
                ViewUtils.addGlobalLayoutCallback(dropDownListView, new MetaDataInfo(this, 2, dropDownListView));
            } else {
                this.initialSelection = -1;
            }
        }
        onMenuCreated(this.popupMenu);
    }

    public void showMenuIfHidden(View view) {
        if (!isShowing()) {
            show(view);
        }
    }

    /**
     * Releases what show acquired: the UI-request block and the theme listener. Both fields are
     * nulled, so a second call does nothing.
     */
    @Override
    public void onDismiss() {
        WeakListenerRegistry.Listener listener = this.uiRequestBlock;
        if (listener != null) {
            listener.unregister();
            this.uiRequestBlock = null;
        }
        ThemeHost.ThemeState themeState = this.themeState;
        if (themeState != null) {
            themeState.removeListener(this.themeChangeListener);
            this.themeState = null;
        }
    }
}
