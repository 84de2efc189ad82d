package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The drawable of a payment card's network ("visa", "mastercard" ...) or of a card type number,
 * looked up among the app's drawables by name (ic_card_<network>, ic_card_type_<type>); 0 when the
 * app has none, so callers fall back to the icon of type 5.
 */
public final class CardIconUtils {
    private CardIconUtils() {
    }

    public static int resolveIconRes(Context context, String network) {
        if (TextUtils.isEmpty(network)) {
            return 0;
        }
        String name = "ic_card_" + network.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int resolveIconRes(Context context, int type) {
        return context.getResources().getIdentifier("ic_card_type_" + type, "drawable", context.getPackageName());
    }
}
