// Stand-in for the app maker's ad SDK: the view a video ad plays in. No ad is shown by this stand-in; only its type
// is used here (its player's type is one of the app's own classes).
package com.opera.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoAdView extends FrameLayout {
    public VideoAdView(Context context) {
        super(context);
    }

    /** The player the ad's video plays in (unprepared until an ad is played; this stand-in plays none). */
    public final unnamed.AdVideoPlayer player = new unnamed.AdVideoPlayer();
}
