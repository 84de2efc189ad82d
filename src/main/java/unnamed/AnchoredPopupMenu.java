package unnamed;

import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.browser.chromium.ChromiumContent;

/**
 * A dropdown menu anchored to a rectangle of the page (a form field): an empty view is laid over
 * the page at the bounds and the menu is shown at it. Subclasses build the items and hear when the
 * menu goes away; a long press on an item the subclass may delete asks it to confirm the deletion.
 */
public abstract class AnchoredPopupMenu {
    public final ChromiumContent content;
    /** The menu while it is shown, else null. */
    public ContextMenuPopupHelper popupHelper;
    /** The anchor laid over the page at the bounds while the menu is up, else null. */
    public View overlay;
    public int left;
    public int top;
    public int right;
    public int bottom;
    /** Set while a shown menu is rebuilt, so its closing is not reported. */
    public boolean rebuilding;

    public AnchoredPopupMenu(ChromiumContent content) {
        this.content = content;
    }

    /** The menu went away (picked, dismissed or replaced by the page). */
    public abstract void onDismiss();

    public abstract boolean canDeleteItem(int itemId);

    public abstract void buildMenu(ContextThemeWrapper context, TabMenuSource.Menu menu);

    /** Asks to confirm deleting the item; false when it cannot be deleted. */
    public abstract boolean showDeleteDialog(int itemId);

    /** Where on the page the menu is anchored, in the page view's pixels. */
    public void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        if (overlay != null) {
            placeOverlay();
        }
    }

    /** Shows the menu at the bounds; without a page view nothing is shown. */
    public void show() {
        ViewGroup page = content.viewGroup;
        if (page == null) {
            return;
        }
        if (overlay == null) {
            overlay = new View(page.getContext());
            page.addView(overlay);
        }
        placeOverlay();
        if (popupHelper == null) {
            popupHelper = new Menu();
        }
        popupHelper.showMenuIfHidden(overlay);
    }

    /** The items changed: a menu on screen is built again with them. */
    public void finishUpdate() {
        ContextMenuPopupHelper helper = popupHelper;
        if (helper == null || !helper.isShowing()) {
            return;
        }
        rebuilding = true;
        helper.dismissIfShowing();
        rebuilding = false;
        show();
    }

    private void placeOverlay() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(right - left, bottom - top);
        params.leftMargin = left;
        params.topMargin = top;
        overlay.setLayoutParams(params);
    }

    private final class Menu extends ContextMenuPopupHelper {
        @Override
        public void populateMenu(TabMenuSource tabMenuSource, View view) {
            buildMenu(styledContext, tabMenuSource.menu);
        }

        @Override
        public void onMenuCreated(TabMenuSource tabMenuSource) {
            ListView list = tabMenuSource.popup.popup == null ? null : tabMenuSource.popup.popup.getListView();
            if (list == null) {
                return;
            }
            list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    Object item = parent.getItemAtPosition(position);
                    if (!(item instanceof MenuItem)) {
                        return false;
                    }
                    int itemId = ((MenuItem) item).getItemId();
                    return canDeleteItem(itemId) && showDeleteDialog(itemId);
                }
            });
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The pick is the page's to fill in; the menu closes and the close is reported.
            dismissIfShowing();
            return true;
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            if (rebuilding) {
                return;
            }
            popupHelper = null;
            if (overlay != null) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
                overlay = null;
            }
            AnchoredPopupMenu.this.onDismiss();
        }
    }
}
