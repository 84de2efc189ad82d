package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * Hosts the ad network's view of the ad being shown (one at a time), and remembers each ad's view
 * so that it is reused when the ad is shown again.
 */
public final class NativeAdContainer extends FrameLayout {
    public final HashMap<AdItem, View> adViews = new HashMap<>();

    public NativeAdContainer(Context context) {
        super(context);
    }

    /** Shows adView for ad in place of whatever was shown. */
    public void show(AdItem ad, View adView) {
        adViews.put(ad, adView);
        if (adView.getParent() != this) {
            removeAllViews();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
