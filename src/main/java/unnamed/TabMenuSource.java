package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.opera.android.ContextMenuPopupHelper;

/**
 * A popup menu anchored to a view: the menu its owner fills and the helper that shows it. Item
 * clicks go to itemClickListener.
 */
@SuppressLint("RestrictedApi")
public final class TabMenuSource implements MenuBuilder.Callback {
    public final Context context;
    public final View anchor;
    public final Menu menu;
    public final MenuPopupHelper helper;
    /** The same helper, for owners that adjust the popup itself. */
    public final MenuPopupHelper popup;
    public final ContextMenuPopupHelper.MenuPositionInfo menuInfo;
    /** The smallest size of the popup; x is applied as its minimum width. */
    public final Point minSize = new Point();
    public PopupMenuCallbacks.OnItemClickListener itemClickListener;
    public boolean checkable;
    public boolean populated;

    public TabMenuSource(Context context, View anchor, int gravity, int popupStyleAttr,
            ContextMenuPopupHelper.MenuPositionInfo menuInfo) {
        this.context = context;
        this.anchor = anchor;
        this.menuInfo = menuInfo;
        this.menu = new Menu(context);
        this.menu.setCallback(this);
        this.helper = new MenuPopupHelper(popupStyleAttr, 0, context, anchor, menu);
        this.helper.gravity = gravity;
        this.popup = this.helper;
    }

    public final void inflate(int menuRes) {
        new TintedMenuInflater(this, context).inflate(menuRes, menu);
    }

    public final void inflateMenu(int menuRes) {
        inflate(menuRes);
    }

    /** Items added from now on can be checked. */
    public final void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Cleared while the owner adds items, so the popup is not re-measured for each one, and set
     * once they are all in.
     */
    public final void setPopulated(boolean populated) {
        this.populated = populated;
        if (populated) {
            menu.startDispatchingItemsChanged();
        } else {
            menu.stopDispatchingItemsChanged();
        }
    }

    /** Tells the popup its items changed; structureChanged when items were added or removed. */
    public final void finish(boolean structureChanged) {
        menu.onItemsChanged(structureChanged);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        PopupMenuCallbacks.OnItemClickListener listener = itemClickListener;
        return listener != null && listener.onMenuItemClick(item);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /** Marks a source of the tab navigation row shown at the top of the page menu. */
    public interface TabNavigationProvider {
    }

    /** The menu as its item-adding owners see it. */
    public interface Builder {
        MenuItemImpl add(int groupId, int itemId, int order, CharSequence title);

        MenuItemImpl addItem(int groupId, int itemId, int order, CharSequence title);
    }

    public interface ItemMenu {
        MenuItem add(int groupId, int itemId, int order, int titleRes);

        MenuItemImpl add(int groupId, int itemId, int order, CharSequence title);
    }

    public interface Items {
        MenuItemImpl add(int groupId, int itemId, int order, CharSequence title);
    }

    public interface MenuItems {
        MenuItem findItem(int id);
    }

    public final class Menu extends MenuBuilder implements Builder, ItemMenu, Items, MenuItems {

        public Menu(Context context) {
            super(context);
        }

        @Override
        public final MenuItemImpl add(int groupId, int itemId, int order, CharSequence title) {
            MenuItemImpl item = (MenuItemImpl) super.add(groupId, itemId, order, title);
            if (checkable) {
                item.setCheckable(true);
            }
            return item;
        }

        @Override
        public final MenuItemImpl addItem(int groupId, int itemId, int order, CharSequence title) {
            return add(groupId, itemId, order, title);
        }

        /** The header: a title (by resource or text), an icon (by resource or drawable) or a view. */
        public final void addHeaderItem(int titleRes, CharSequence title, int iconRes, Drawable icon, View view) {
            if (view != null) {
                setHeaderViewInt(view);
                return;
            }
            if (titleRes != 0) {
                setHeaderTitleInt(titleRes);
            } else if (title != null) {
                setHeaderTitleInt(title);
            }
            if (iconRes != 0) {
                setHeaderIconInt(iconRes);
            } else if (icon != null) {
                setHeaderIconInt(icon);
            }
        }

        public final void setHeader(int titleRes, CharSequence title, int iconRes, Drawable icon, View view) {
            addHeaderItem(titleRes, title, iconRes, icon, view);
        }

        @Override
        public final void onItemsChanged(boolean structureChanged) {
            if (minSize.x > helper.minWidth) {
                helper.minWidth = minSize.x;
            }
            super.onItemsChanged(structureChanged);
        }
    }
}
