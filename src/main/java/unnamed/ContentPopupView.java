package unnamed;

import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.browser.chromium.ChromiumContent;

/**
 * A popup menu the page asks for at a rectangle of its view (PasswordGenerationPopupView): an
 * empty anchor view is placed over the rectangle in the page's view group and the menu is shown at
 * it. The subclass fills the menu and is told the item picked and the dismissal.
 */
public abstract class ContentPopupView {
    public final ChromiumContent content;
    /** Where the anchor goes, in the page view's pixels. */
    public final Rect anchorRect = new Rect();
    /** The anchor view; null while the popup is hidden. */
    public View contentView;
    /** The menu shown at the anchor; null while the popup is hidden. */
    public ContextMenuPopupHelper menuHelper;

    public ContentPopupView(ChromiumContent content) {
        this.content = content;
    }

    public abstract MenuHandler createMenuHandler();

    public abstract void populateMenu(ContextThemeWrapper wrap, TabMenuSource.Items contextMenu);

    /** The item with that id was picked; true when it was handled. */
    public abstract boolean onItemSelected(int itemId);

    /** The menu went away. */
    public abstract void onDismissed();

    public final void setAnchorRect(int left, int top, int width, int height) {
        anchorRect.set(left, top, left + width, top + height);
        placeAnchor();
    }

    /** Applies an update (new anchor, new items): a menu on screen is shown again. */
    public final void finishUpdate() {
        placeAnchor();
        if (menuHelper != null && menuHelper.isShowing()) {
            menuHelper.dismissIfShowing();
            menuHelper = createMenuHandler();
            menuHelper.show(contentView);
        }
    }

    /** Places the anchor over the rectangle and shows the menu at it. */
    public void show() {
        ViewGroup parent = content.viewGroup;
        if (parent == null) {
            return;
        }
        if (contentView == null) {
            contentView = new View(parent.getContext());
            parent.addView(contentView, new ViewGroup.LayoutParams(anchorRect.width(), anchorRect.height()));
        }
        placeAnchor();
        if (menuHelper == null) {
            menuHelper = createMenuHandler();
        }
        if (!menuHelper.isShowing()) {
            menuHelper.show(contentView);
        }
    }

    private void placeAnchor() {
        View view = contentView;
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = anchorRect.width();
            params.height = anchorRect.height();
            view.setLayoutParams(params);
        }
        view.setTranslationX(anchorRect.left);
        view.setTranslationY(anchorRect.top);
    }

    /** The menu of the popup: filled by the popup view, its picks and dismissal go there too. */
    public class MenuHandler extends ContextMenuPopupHelper {
        /** The style attribute of the menu's popup. */
        public int getMenuStyleAttr() {
            return com.vellatec.R.attr.actionOverflowMenuStyle;
        }

        @Override
        public int getPopupStyleAttr() {
            return getMenuStyleAttr();
        }

        @Override
        public void populateMenu(TabMenuSource tabMenuSource, View view) {
            ContentPopupView.this.populateMenu(styledContext, (TabMenuSource.Items) tabMenuSource.menu);
        }

        @Override
        public void onMenuCreated(TabMenuSource tabMenuSource) {
            showMenu(tabMenuSource, tabMenuSource.anchor);
        }

        /** The menu is on screen at the anchor. */
        public void showMenu(TabMenuSource tabMenuSource, View anchor) {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            return onItemSelected(item.getItemId());
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            onDismissed();
        }
    }
}
