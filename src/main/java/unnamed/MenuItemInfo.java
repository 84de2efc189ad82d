package unnamed;

import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;

/** What a password prompt is made from: the request it answers. */
public final class MenuItemInfo {
    public final PasswordManagerDialogRequest request;

    public MenuItemInfo(PasswordManagerDialogRequest request) {
        this.request = request;
    }
}
