// Stand-in for the social SDK's audience-network ads: a banner ad's view. No ad is shown by this stand-in.
package com.melritra._ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
