/*
 * Shows a MenuBuilder as an anchored drop-down list and acts as the menu's presenter. The
 * constructor registers the helper with the menu. showPopup builds an AnchoredPopupWindow2, sizes
 * it with measureContentWidth and updateWidth, and wires the key, click, long-click and layout
 * listeners. onGlobalLayout resizes or dismisses the popup as the anchor changes, and onDismiss
 * drops the popup, closes the menu and unregisters the layout listener. Submenus open as new
 * helpers with copied settings, and the parent menu is closed before they show.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ListPopupWindow;

import com.vellatec.R;

import com.opera.android.BrowserRunnable;
import com.opera.android.GlobalKeyHandler;
import com.opera.android.PageMenuController;
import com.opera.android.ToolbarButtons;
import androidx.core.graphics.drawable.DrawableCompat;

@SuppressLint("RestrictedApi")
public final class MenuPopupHelper implements AdapterView.OnItemClickListener, View.OnKeyListener,
        ViewTreeObserver.OnGlobalLayoutListener, PopupWindow.OnDismissListener, MenuPresenter,
        AdapterView.OnItemLongClickListener {
    public final Context context;
    public final MenuBuilder menu;
    /**
     * Adapter over the menu's items; it is used for measuring, for the popup list, and as the item
     * source for clicks.
     */
    public final MenuAdapter adapter;
    public final View anchorView;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public MenuPresenter.Callback callback;
    public ViewTreeObserver treeObserver;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean overlapAnchor;
    public boolean overflowOnly;
    /**
     * Set false by updateMenuView. showPopup measures content only while it is false and then sets
     * it true, so items are measured once per update.
     */
    public boolean itemsDirty;
    /**
     * Parent reused for every measured item view, created on the first measure.
     */
    public FrameLayout measureParent;
    public int gravity = Gravity.NO_GRAVITY;
    /**
     * Upper bound on measured width: half the display width or popup_menu_max_width, whichever is
     * larger.
     */
    public int maxWidth;
    public int minWidth;
    /**
     * Null until showPopup and again after onDismiss; isShowing checks it first.
     */
    public AnchoredPopupWindow2 popup;
    public boolean hasSelectedIndex;
    public int selectedIndex;
    public boolean modal = true;
    public boolean clipToScreenEnabled;
    public boolean clipToScreen;
    public int verticalOffset;
    public boolean hasVerticalOffset;
    public int horizontalOffset;
    public boolean hasHorizontalOffset;
    public int anchorOffset;
    /**
     * Non-zero gives the list view a MenuListDelegate in showPopup.
     */
    public int hoverEnabled;
    public TabMenuSource.TabNavigationProvider tabNavigation;
    public boolean constrainHeight;
    public boolean dimBehind;
    public boolean matchAnchorWidth;
    /**
     * Results of measureContentWidth: the widest item within limits, and the summed item heights
     * plus dividers.
     */
    public int contentWidth;
    public int contentHeight;
    public PopupMenuHost.LongClickHandler itemLongClickListener;

    public static final int[] TINT_ATTRS = new int[]{R.attr.colorControlNormal};

    /**
     * Sets the tint on the item's icon and, if it has a submenu, on every MenuItemImpl inside it,
     * recursing through nested submenus; items without an icon are skipped.
     */
    public static void tintMenuIcons(MenuItemImpl item, ColorStateList
            iconsTintList) {
        Drawable icon = item.getIcon();
        if (icon != null) {
            DrawableCompat.setTintList(icon, iconsTintList);
            item.setIcon(icon);
        }

        if (item.hasSubMenu()) {
            MenuBuilder subMenu = (MenuBuilder) item.getSubMenu();
            int i = 0;
            for (int limit = subMenu.size(); i < limit; ++i) {
                MenuItem subMenuItem = subMenu.getItem(i);
                if (subMenuItem instanceof MenuItemImpl) {
                    tintMenuIcons((MenuItemImpl) subMenuItem, iconsTintList);
                }
            }
        }

    }

    public MenuPopupHelper(int style, int styleRes, Context context, View anchorView, MenuBuilder menu) {
        this.context = context;
        this.menu = menu;
        this.adapter = new MenuAdapter(menu, LayoutInflater.from(context));
        this.popupStyleAttr = style;
        this.popupStyleRes = styleRes;

        Resources res = this.context.getResources();
        // Example: a 1080 px wide display gives 540, unless popup_menu_max_width is larger.
        this.maxWidth = Math.max(res.getDisplayMetrics().widthPixels / 2,
                res.getDimensionPixelSize(com.browser.operb.R.dimen.popup_menu_max_width));
        this.anchorView = anchorView;
        // Registered as a presenter, the helper receives the menu's updates and closes.
        menu.addMenuPresenter(this, context);
    }

    public final void updateDimBehind(boolean refresh) {
        // Applies dimBehind to the popup window's flags when dimBehind is set or refresh forces
        // it; with refresh and dimBehind false the flag is cleared.
        if (dimBehind || refresh) {

            // Climbs from the list view through its parents to the view whose layout params are
            // window params, the popup's root, whose params the window manager can update.
            View view = popup.getListView();
            while (true) {
                if (!(view.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                        continue;
                    }
                }

                WindowManager windowManager = (WindowManager) view.getContext().getSystemService(
                        Context.WINDOW_SERVICE);
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
                if (dimBehind) {
                    layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                } else {
                    layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_SECURE;
                }
                windowManager.updateViewLayout(view, layoutParams);
                break;
            }
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder closingMenu, boolean allMenusAreClosing) {
        // Only this helper's own menu is handled; with overflowOnly set, a close that leaves other
        // menus open is ignored.
        if (closingMenu == menu) {
            if (!overflowOnly || allMenusAreClosing) {
                if (isShowing()) {
                    popup.dismiss();
                }
                if (callback != null) {
                    callback.onCloseMenu(closingMenu, allMenusAreClosing);
                }
            }
        }
    }

    @Override
    public final void setCallback(MenuPresenter.Callback cb) {
        callback = cb;
    }

    @Override
    public final boolean expandItemActionView(MenuBuilder menu, MenuItemImpl
                                       item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl
                                       item) {
        return false;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    /** The popup builds its own list views; it gives the menu none. */
    @Override
    public final MenuView getMenuView(ViewGroup root) {
        return null;
    }

    /** Id 0: the menu saves and restores no state for this presenter. */
    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
    }

    public final boolean isShowing() {
        // popup is checked first because it is null before the first show and after dismissal.
        return popup != null && popup.isShowing();
    }

    @Override
    public final void updateMenuView(boolean cleared) {
        // Clearing this makes the next showPopup measure the items again.
        itemsDirty = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // A submenu with no visible items is not shown and false is returned, leaving the parent
        // open.
        if (subMenu.hasVisibleItems()) {
            MenuPopupHelper subPopup =
                    new MenuPopupHelper(popupStyleAttr, popupStyleRes, context, anchorView, subMenu);
            subPopup.gravity = gravity;
            subPopup.callback = callback;
            subPopup.overflowOnly = overflowOnly;

            // Icon space is reserved in the submenu list when any visible item has an icon.
            boolean showIcons = false;
            int size = subMenu.size();
            for (int i = 0; i < size; ++i) {
                MenuItem menuItem = subMenu.getItem(i);

                if ((menuItem.isVisible()) && menuItem.getIcon() != null) {
                    showIcons = true;
                    break;
                }
            }

            subPopup.adapter.iconSpaceReserved = showIcons;
            // The parent menu closes before the submenu shows; callback hears of the submenu only
            // if showing succeeds.
            menu.close(false);

            if (subPopup.showPopup()) {
                if (callback != null) {
                    callback.onOpenSubMenu(subMenu);
                }

                return true;
            }
        }

        return false;
    }

    public final void measureContentWidth() {

        // The local maxWidth starts at minWidth and tracks the widest item; it shadows the field,
        // which caps it. Example: minWidth 150, cap 540 and items 120, 300 and 200 wide give 300;
        // three items 48 high with 2 px dividers give 148.
        int maxWidth = minWidth;
        int width;
        int height = 0;

        // Unspecified specs let each item report its natural size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int itemCount = adapter.getCount();
        int itemType = 0;
        View itemView = null;
        int i = 0;
        for (int count = itemCount; i < count; ++i) {
            // Item views are recycled across positions of the same view type; a new type drops the
            // old view so the adapter creates a fresh one.
            int positionType = adapter.getItemViewType(i);
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            if (measureParent == null) {
                measureParent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, measureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            width = itemView.getMeasuredWidth();
            if (width >= this.maxWidth) {
                maxWidth = this.maxWidth;
            } else if (width > maxWidth) {
                maxWidth = width;
            }

            height += itemView.getMeasuredHeight();
        }

        ListView listView = popup.getListView();

        // Add the dividers between the items.
        if (listView != null) {
            int extra = 0;
            // n items have n - 1 dividers; none are added with no items or no list view yet.
            if (itemCount > 0) {
                int dividerHeight = listView.getDividerHeight();
                extra = dividerHeight * (itemCount - 1);
            }

            height += extra;
        }
        contentWidth = maxWidth;
        contentHeight = height;
    }

    /**
     * Returns true when already showing or newly shown, and false without an anchor. Each show
     * after a dismissal builds a new popup, so settings changed on this helper apply then.
     */
    public final boolean showPopup() {
        boolean preserveIconSpacing = false;

        if (this.isShowing()) {
            return true;
        } else if (anchorView == null) {
            return false;
        } else {
            Context context = this.context;
            popup = new AnchoredPopupWindow2(context, popupStyleAttr, popupStyleRes);
            popup.setOnDismissListener(this);
            popup.setOnItemClickListener(this);
            popup.setModal(this.modal);
            popup.setOverlapAnchor(this.overlapAnchor);
            // anchorOffset is where the prompt view (the tab navigation row) goes: PageMenuController
            // sets 1 (ListPopupWindow.POSITION_PROMPT_BELOW) when it adds that row.
            popup.setPromptPosition(this.anchorOffset);
            // Builds a vertical layout with a divider and the tab navigation row and makes it the
            // popup's prompt view.
            TabMenuSource.TabNavigationProvider provider = tabNavigation;
            if (provider != null) {
                PageMenuController controller =
                        (PageMenuController) ((BrowserActivityDelegate) provider).target;
                LayoutInflater inflater = LayoutInflater.from(context);
                LinearLayout outerLayout = new LinearLayout(context);
                outerLayout.setOrientation(LinearLayout.VERTICAL);

                View outerContainer = inflater.inflate(
                        com.browser.operb.R.layout.divider_horizontal_no_top_padding, outerLayout, false);
                outerLayout.addView(outerContainer);
                if (outerContainer == null) {
                    throw new NullPointerException("rootfusrodah");
                }
                FrameLayout dividerContainer = (FrameLayout) outerContainer;
                View tabNavigation = inflater.inflate(com.browser.operb.R.layout.page_menu_tab_navigation,
                        outerLayout, false);
                outerLayout.addView(tabNavigation);
                TabNavigationBinding holder = TabNavigationBinding.bind(tabNavigation);
                new ToolbarButtons(controller.browserTab, holder,
                        new ReloadNotPendingCheck(controller), controller.callbacks,
                        new BrowserRunnable(controller, 4), null);

                // The prompt view replaces any earlier one; a showing popup is shown again.
                popup.setPromptView(outerLayout);
            }

            // The layout listener is added only when treeObserver is null, so repeated shows do
            // not register it twice; onDismiss clears it.
            preserveIconSpacing = treeObserver == null;
            treeObserver = anchorView.getViewTreeObserver();
            if (preserveIconSpacing) {
                treeObserver.addOnGlobalLayoutListener(this);
            }

            popup.setAnchorView(anchorView);
            // In RTL, a missing or relative gravity is resolved to an absolute one, and the
            // vertical offset is negated along with it.
            if ((gravity == 0 || ((gravity & Gravity.RELATIVE_LAYOUT_DIRECTION) != 0))
                    && LayoutDirectionUtil.isRtl(anchorView)) {
                popup.setDropDownGravity(gravity == 0 ? Gravity.START : Gravity.getAbsoluteGravity(gravity, 1));
                popup.setVerticalOffset(-popup.getVerticalOffset());
            } else {
                popup.setDropDownGravity(gravity);
            }

            if (!itemsDirty) {
                measureContentWidth();
                itemsDirty = true;
            }
            // Without an explicit index, the popup's current selected position is reapplied.
            if (hasSelectedIndex) {
                popup.setSelection(selectedIndex);
            } else {
                popup.setSelection(popup.getSelectedItemPosition());
            }

            // An explicit verticalOffset replaces the offset, including the RTL sign flip above.
            if (hasVerticalOffset) {
                popup.setVerticalOffset(verticalOffset);
            }
            if (hasHorizontalOffset) {
                popup.setHorizontalOffset(horizontalOffset);
            }
            // The clip setting is applied both through the named method, looked up by reflection,
            // and directly on the popup window.
            if (clipToScreenEnabled) {
                ListPopupWindow popupWindow = popup;
                boolean clip = this.clipToScreen;
                CommonUtils.invokeMethod(popupWindow, "setPopupClipToScreenEnabled",
                        new Class[]{boolean.class}, clip);
                popup.popup.setClippingEnabled(clip);
            }

            // updateWidth relies on contentWidth, measured above.
            updateWidth();

            popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

            // With a header title the adapter is set only after the first show, because the list
            // view that takes the header exists only once the popup is shown.
            boolean hasTitle = menu.getHeaderTitle() != null;
            if (!hasTitle) {
                popup.setAdapter(adapter);
            }
            popup.show();
            // With false, the window changes only when dimBehind is set.
            updateDimBehind(false);

            // List listeners are attached after show, since show creates the list view.
            ListView lv = popup.getListView();
            lv.setOnKeyListener(this);
            androidx.core.view.ViewCompat.addOnUnhandledKeyEventListener(lv, new KeyEventForwarder(this));
            lv.setOnItemLongClickListener(this);
            lv.setId(com.browser.operb.R.id.popup_menu_listview);

            if (hoverEnabled != 0) {
                ViewSupport.Impl.setDelegate(lv, new MenuListDelegate(this));
            }

            if (hasTitle) {
                TextView textView = (TextView) LayoutInflater.from(context)
                        .inflate(com.browser.operb.R.layout.custom_popup_menu_header_item_layout, lv, false);
                textView.setText(menu.getHeaderTitle());
                textView.setEnabled(false);
                // The header is not selectable; showing again makes the popup pick up the header
                // and adapter.
                lv.addHeaderView(textView, null, false);
                popup.setAdapter(adapter);
                popup.show();
            }
            return true;
        }
    }

    public final void updateWidth() {
        View anchor = anchorView;
        // Matching the anchor widens the popup to the anchor width, capped at maxWidth, but never
        // below contentWidth. The result is clamped between 0 and the screen width converted from
        // dp. Example: anchor 700, maxWidth 540 and content 300 give 540.
        int width = this.matchAnchorWidth
                ? Math.max(Math.min(anchor.getWidth(), maxWidth), contentWidth)
                : contentWidth;
        int screenWidth =
                DisplayUtils.dpToPixels(anchor.getResources().getConfiguration().screenWidthDp,
                        anchor.getResources());
        popup.setContentWidth(CommonUtils.clamp(width, 0, screenWidth));
    }

    @Override
    public final void onDismiss() {
        // The listener runs first, while popup is still set.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        if (popup != null) {
            ListView listView = popup.getListView();
            if (listView != null) {
                // Removes the hover delegate set in showPopup.
                ViewSupport.Impl.setDelegate(listView, null);
            }
            popup = null;
        }
        // popup is already null, so the onCloseMenu this close reaches forwards to callback
        // without dismissing again.
        menu.close(true);
        if (treeObserver != null) {
            // A dead observer cannot remove listeners, so the anchor's current observer is fetched
            // first.
            if (!treeObserver.isAlive()) {
                treeObserver = anchorView.getViewTreeObserver();
            }
            treeObserver.removeGlobalOnLayoutListener(this);
            treeObserver = null;
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Menu-key and escape-key releases (the latter only if matchesAction accepts it) dismiss
        // the popup and are consumed even when nothing is showing. Other keys go to the global key
        // handler.
        if (event.getAction() == KeyEvent.ACTION_UP
                && (keyCode == KeyEvent.KEYCODE_MENU || (keyCode == KeyEvent.KEYCODE_ESCAPE
                && KeyEventUtils.matchesAction(0, event)))) {

            if (this.isShowing()) {
                popup.dismiss();
            }

            return true;
        }

        return GlobalKeyHandler.get().dispatch(2, event);
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on every layout of the anchor's tree. It dismisses the popup when the anchor is
        // gone or hidden; otherwise it recomputes the width and, with constrainHeight, the height,
        // then shows the popup again to apply them.
        if (this.isShowing()) {
            View anchor = anchorView;
            if (anchor == null || !anchor.isShown()) {
                if (isShowing()) {
                    popup.dismiss();
                }
            } else {
                updateWidth();

                if (constrainHeight) {
                    if (adapter.getCount() >= 1) {
                        Rect anchorScreenBounds = new Rect();
                        anchor.getWindowVisibleDisplayFrame(anchorScreenBounds);
                        measureContentWidth();
                        int desiredListHeight = contentHeight;
                        Rect popupMargins = new Rect();
                        Drawable background = popup.getBackground();
                        if (background != null) {
                            background.getPadding(popupMargins);
                        }
                        desiredListHeight += (popupMargins.top + popupMargins.bottom);

                        // Example: visible frame 1000 high, anchor top 100 and bottom 150, 20
                        // items totalling 1200. That gives spaceBelow 850, spaceAbove 900,
                        // usableSpace 100 and itemSize 60; fitsBelow is true, so the height
                        // becomes 850.
                        int spaceBelow = anchorScreenBounds.height() - anchor.getBottom();
                        int spaceAbove = anchorScreenBounds.height() - anchor.getTop();
                        int usableSpace = anchor.getTop();
                        // The count is at least 1 here, so this never divides by zero.
                        int itemSize = desiredListHeight / adapter.getCount();

                        // The height is limited only when the chosen side holds more than one
                        // average row but less than the whole list. Otherwise the height is left
                        // unchanged.
                        boolean fitsBelow =
                                !(desiredListHeight >= spaceAbove && usableSpace >= spaceAbove);
                        if (fitsBelow && desiredListHeight > spaceBelow && spaceBelow > itemSize) {
                            ListPopupWindow popupWindow = popup;
                            if (spaceBelow < 0 && ViewGroup.LayoutParams.WRAP_CONTENT != spaceBelow
                                    && ViewGroup.LayoutParams.MATCH_PARENT != spaceBelow) {
                                throw new IllegalArgumentException(
                                        "Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
                            }
                            popupWindow.setHeight(spaceBelow);
                        } else if (!fitsBelow && desiredListHeight > usableSpace
                                && usableSpace > itemSize) {
                            ListPopupWindow popupWindow = popup;
                            if (usableSpace < 0 && ViewGroup.LayoutParams.WRAP_CONTENT != usableSpace
                                    && ViewGroup.LayoutParams.MATCH_PARENT != usableSpace) {
                                throw new IllegalArgumentException(
                                        "Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
                            }
                            popupWindow.setHeight(usableSpace);
                        }
                    }
                }

                popup.show();
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks arriving after dismissal are ignored.
        if (popup == null) {
            return;
        }

        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();

        // With a header view, the list wraps the adapter in HeaderViewListAdapter. The item comes
        // from the outer adapter so the position counts the header, and the action goes to the
        // wrapped adapter's menu.
        MenuAdapter adapter = listAdapter instanceof HeaderViewListAdapter
                ? (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter()
                : (MenuAdapter) listAdapter;

        MenuItem item = (MenuItem) listAdapter.getItem(position);

        adapter.menu.performItemAction(item, null, 0);
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a handler the long click is not consumed; otherwise the item's id goes to the
        // handler's outer target, and its answer is returned.
        if (itemLongClickListener == null) {
            return false;
        }

        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        PopupMenuHost.LongClickHandler itemLongClickListener =
                this.itemLongClickListener;
        MenuItem item = (MenuItem) listAdapter.getItem(position);

        return itemLongClickListener.outer.onMenuItemLongClick(item.getItemId());
    }

    /** Tints the menu item's icon with the given colors (TintedMenuInflater). */
    public static void tintMenuItem(MenuItemImpl item, ColorStateList colorStateList) {
        item.setIconTintList(colorStateList);
    }
}
