package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A given root view of a native ad (NativeAdView2 makes its own when none is given). */
public class AdRootView extends FrameLayout {
    public AdRootView(Context context) {
        super(context);
    }
}
