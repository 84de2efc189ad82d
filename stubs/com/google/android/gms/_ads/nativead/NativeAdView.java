// Stand-in for the mobile-ads SDK's native ad view: the layout a native ad's asset views are
// registered in, each under its asset id. No ad is shown by this stand-in.
package com.google.android.gms._ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();
    /** The SDK's delegate the ad is handed to; the stand-in has none. */
    public unnamed.NativeAdViewDelegate c;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Registers the view that shows the asset with this id (null removes it). */
    public final void a(View view, String assetId) {
        if (view == null) {
            assetViews.remove(assetId);
        } else {
            assetViews.put(assetId, view);
        }
    }
}
