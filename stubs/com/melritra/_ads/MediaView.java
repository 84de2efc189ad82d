// Stand-in for the social SDK's audience-network ads: the view a native ad's image or video plays in. No ad is shown by this
// stand-in.
package com.melritra._ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
