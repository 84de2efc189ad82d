/*
 * List adapter that shows the items of a MenuBuilder as rows of a popup menu. It can hide one
 * item, the menu's expanded item, by keeping its index and shifting positions past it. getCount
 * then drops one row and getItem skips that index. getView chooses, in order, a view from the
 * item's action provider, the item's own action view, or a reusable inflated row, and binds the
 * last two through bindItemView. The hidden index is recomputed in the constructor and on every
 * notifyDataSetChanged, so it must be refreshed that way after the menu changes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.browser.operb.R;

import java.util.ArrayList;

@SuppressLint({"RestrictedApi"})
public final class MenuAdapter extends BaseAdapter {
    // Tag value set on rows this adapter inflates, so that a recycled view is reused only if this
    // adapter created it.
    public static final Object viewTagMarker = new Object();
    // When true, bindItemView turns on the icon space of each MenuItemView it binds, so rows line
    // up even without icons.
    public boolean iconSpaceReserved;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    // Index of the hidden expanded item, or -1 when no item is hidden.
    public int hiddenItemIndex = -1;
    // Set to false in the only constructor, so getItem and getCount read the menu's visible items.
    public final boolean useExpandedMenu;

    public MenuAdapter(MenuBuilder menu, LayoutInflater inflater) {
        this.useExpandedMenu = false;
        this.inflater = inflater;
        this.menu = menu;
        updateHiddenItemIndex();
    }

    // Calls flagActionItems first so the split between action and non-action items is current,
    // then searches the non-action items for the expanded item by identity. If there is no
    // expanded item, or it is not found, the index falls back to -1.
    public final void updateHiddenItemIndex() {
        androidx.appcompat.view.menu.MenuItemImpl expandedItem = this.menu.getExpandedItem();
        if (expandedItem != null) {
            this.menu.flagActionItems();
            ArrayList<androidx.appcompat.view.menu.MenuItemImpl> items = this.menu.getNonActionItems();
            int itemCount = items.size();
            for (int i = 0; i < itemCount; i++) {
                if (items.get(i) == expandedItem) {
                    this.hiddenItemIndex = i;
                    return;
                }
            }
        }
        this.hiddenItemIndex = -1;
    }

    @Override
    public final androidx.appcompat.view.menu.MenuItemImpl getItem(int i) {
        ArrayList<androidx.appcompat.view.menu.MenuItemImpl> items;
        if (this.useExpandedMenu) {
            this.menu.flagActionItems();
            items = this.menu.getNonActionItems();
        } else {
            items = this.menu.getVisibleItems();
        }
        // Position mapping, for example with hiddenItemIndex 2: positions 0 and 1 map to items 0
        // and 1, while position 2 maps to item 3, so item 2 is never returned.
        if (this.hiddenItemIndex >= 0 && i >= this.hiddenItemIndex) {
            i++;
        }
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position itself serves as the id, so ids follow the row order rather than the menu
        // item ids.
        return i;
    }

    @Override
    public final int getCount() {
        ArrayList<androidx.appcompat.view.menu.MenuItemImpl> items;
        if (this.useExpandedMenu) {
            this.menu.flagActionItems();
            items = this.menu.getNonActionItems();
        } else {
            items = this.menu.getVisibleItems();
        }
        if (this.hiddenItemIndex < 0) {
            return items.size();
        }
        // One row fewer than the list size whenever an item is hidden, which keeps the shifted
        // positions in getItem inside the list.
        return items.size() - 1;
    }

    @Override
    public final boolean isEnabled(int i) {
        // Goes through getItem, so the hidden-item shift applies here as well.
        return getItem(i).isEnabled();
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        androidx.appcompat.view.menu.MenuItemImpl item = getItem(i);
        androidx.core.view.ActionProvider provider = item.getSupportActionProvider();
        View createView;
        // A view from an action provider is returned without bindItemView, so its id, visibility
        // and enabled state are not set here.
        if (provider != null) {
            createView = provider.onCreateActionView(item);
            // Outside a FrameLayout, existing layout params of another type are replaced with
            // AbsListView params of full width and wrap-content height; a view with null params is
            // left unchanged.
            if (!(parent instanceof FrameLayout)) {
                boolean isListView = parent instanceof AbsListView;
                ViewGroup.LayoutParams layoutParams = createView.getLayoutParams();
                if ((layoutParams != null) && !(layoutParams instanceof AbsListView.LayoutParams)) {
                    createView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {
            createView = item.getActionView();
            boolean replaceParams;
            if (createView != null) {
                // The item's own action view is bound first and then gets the same layout-params
                // treatment as a provider view.
                bindItemView(item, createView);
                if (!(parent instanceof FrameLayout)) {
                    boolean isListView = parent instanceof AbsListView;
                    ViewGroup.LayoutParams layoutParams = createView.getLayoutParams();
                    replaceParams = (layoutParams != null) && !(layoutParams instanceof AbsListView.LayoutParams);
                    if (replaceParams) {
                        createView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                    }
                }
            } else {
                Object obj = viewTagMarker;
                // A recycled view is reused only if it carries the marker tag; otherwise a new row
                // is inflated and tagged. This keeps action views handed back by the list from
                // being bound as plain rows.
                if (view == null || view.getTag(R.id.simple_menu_item_tag) != obj) {
                    view = this.inflater.inflate(R.layout.custom_popup_menu_item_layout, parent, false);
                    view.setTag(R.id.simple_menu_item_tag, obj);
                }
                bindItemView(item, view);
                createView = view;
            }
        }
        return createView;
    }

    public final void bindItemView(androidx.appcompat.view.menu.MenuItemImpl itemData, View view) {
        // The row takes the menu item's id, and a hidden item collapses its row through GONE
        // instead of being left out of the count.
        view.setId(itemData.getItemId());
        view.setVisibility(itemData.isVisible() ? View.VISIBLE : View.GONE);
        view.setEnabled(itemData.isEnabled());
        Drawable background = view.getBackground();
        // Clears any highlight left on a background that supports it, so a reused row does not
        // show the highlight from its earlier item.
        if (background instanceof ScrollHighlighter.HighlightDrawable) {
            ((ScrollHighlighter.HighlightDrawable) background).setHighlighted(false);
        }
        if (view instanceof MenuItemView) {
            MenuItemView itemView = (MenuItemView) view;
            // With icon space reserved, the row's icon space is enabled before binding.
            if (this.iconSpaceReserved) {
                itemView.enableIcon();
            }
            itemView.bind(itemData);
        }
    }

    @Override
    public final void notifyDataSetChanged() {
        // The hidden index is recomputed before listeners are notified, so the getCount and
        // getItem calls they make see the current expanded item.
        updateHiddenItemIndex();
        super.notifyDataSetChanged();
    }
}
