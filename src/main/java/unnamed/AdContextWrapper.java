package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The application context an ad request works in (AdxAdsProvider.AdxRequest); it counts the
 * clicks on the ads it served, which it hears before the request's listeners do.
 */
public final class AdContextWrapper extends ContextWrapper {
    public int clickCount;
    public long lastClickTime;

    public AdContextWrapper(Context base) {
        super(base);
    }

    public final void handleClick() {
        clickCount++;
        lastClickTime = System.currentTimeMillis();
    }
}
