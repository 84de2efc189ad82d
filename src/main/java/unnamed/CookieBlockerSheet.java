package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.browser.operb.R;

/**
 * The content of the cookie-dialog blocker's prompt (CookieBlockerSheetFactory shows it as a
 * panel): the ad-blocking icon, the ad-blocking settings' "Block cookie dialogs" as its title and
 * a button that closes it.
 */
public final class CookieBlockerSheet {
    private CookieBlockerSheet() {
    }

    @SuppressLint("PrivateResource")
    public static PopupPresenter create(Context context) {
        return new PopupPresenter(null, R.drawable.ic_material_ad_blocking_on_48dp,
                context.getString(R.string.block_cookie_dialogs), 0, null, null, null, null,
                context.getString(R.string.got_it_button), null, true, R.attr.bottomSheetIconColor, false, null);
    }
}
