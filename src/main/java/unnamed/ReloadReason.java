package unnamed;

import android.os.Build;

import com.browser.operb.R;

/**
 * The items of the page menu, in their default order. PageMenuController maps each by its
 * ordinal to its title, icon and layout, so the order must stay.
 */
public enum ReloadReason {
    RELOAD(R.id.page_menu_reload_stop),
    SHARE(R.id.page_menu_share),
    TRANSLATE(R.id.page_menu_translate),
    FIND_IN_PAGE(R.id.page_menu_find_in_page),
    SAVE_AS_PDF(R.id.page_menu_save_as_pdf),
    REPORT_COOKIE_DIALOG(R.id.page_menu_report_cookie_dialog),
    FULLSCREEN(R.id.page_menu_fullscreen),
    DESKTOP_SITE(R.id.page_menu_desktop_site),
    ADD_SPEED_DIAL(R.id.page_menu_share_to_speed_dial),
    ADD_BOOKMARK(R.id.page_menu_share_to_bookmarks),
    ADD_OFFLINE_PAGE(R.id.page_menu_share_to_reading_list),
    ADD_TO_HOMESCREEN(R.id.page_menu_share_to_home_screen),
    READER_MODE(R.id.page_menu_reader_mode),
    SEND_TO_FLOW(R.id.page_menu_send_to_my_flow),
    TAKE_SNAPSHOT(R.id.page_menu_snapshot),
    PRINT(R.id.page_menu_print),
    TAB_NAVIGATION(R.id.page_menu_tab_navigation),
    WEB3_NETWORK(R.id.page_menu_web3_network),
    OPEN_IN_APP(R.id.page_menu_open_in_app);

    /** The item's menu id, which the page menu's click handling tells the items apart by. */
    public final int code;

    ReloadReason(int code) {
        this.code = code;
        // The tab navigation row (back and forward in its own layout) is no single action.
        this.handler = code == R.id.page_menu_tab_navigation ? null : this;
    }

    /** Whether the device supports the item at all: printing and saving as PDF need the print framework. */
    public static boolean isAvailable(ReloadReason reason) {
        switch (reason) {
            case SAVE_AS_PDF:
            case PRINT:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            default:
                return true;
        }
    }

    /** Whether the item can be offered in the menu's settings. */
    public static boolean isApplicable(ReloadReason reason) {
        return isAvailable(reason);
    }

    /**
     * What acts on the item when it is picked: the page menu's click handling, keyed on the item
     * itself (ShortcutSheet offers a row only for items that have one); none for the tab
     * navigation row.
     */
    public final ReloadReason handler;
}
