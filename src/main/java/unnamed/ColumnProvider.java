package unnamed;

import com.opera.android.BrowserActivity;

/**
 * Tells the favorites grid's layout manager whether to hold back the notifications refresh it
 * asks for when the grid does not fit: held back while another screen covers the browser.
 * EditableFavoritesUiController makes it with kind 4, the only kind made.
 */
public final class ColumnProvider implements Supplier2<Boolean> {
    public final BrowserActivity browser;
    public final int kind;

    public ColumnProvider(BrowserActivity browser, int kind) {
        this.browser = browser;
        this.kind = kind;
    }

    @Override
    public final Boolean get() {
        return !browser.isOnBrowserScreen();
    }
}
