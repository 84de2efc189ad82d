package unnamed;

import android.os.Build;

/**
 * The items of the page menu, in their default order. PageMenuController maps each by its
 * ordinal to its title, icon and layout, so the order must stay.
 */
public enum ReloadReason {
    RELOAD,
    SHARE,
    TRANSLATE,
    FIND_IN_PAGE,
    SAVE_AS_PDF,
    REPORT_COOKIE_DIALOG,
    FULLSCREEN,
    DESKTOP_SITE,
    ADD_SPEED_DIAL,
    ADD_BOOKMARK,
    ADD_OFFLINE_PAGE,
    ADD_TO_HOMESCREEN,
    READER_MODE,
    SEND_TO_FLOW,
    TAKE_SNAPSHOT,
    PRINT,
    TAB_NAVIGATION,
    WEB3_NETWORK,
    OPEN_IN_APP;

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
}
