package unnamed;

import android.content.Context;
import android.view.View;

/** An ad view that is a plain frame: the card puts its own content into it. */
public final class NativeAdFrame extends NativeAdView2 {
    public NativeAdFrame(Context context) {
        super(context, null);
    }

    @Override
    public View createView() {
        return this;
    }

    @Override
    public void release() {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public boolean hasNativeLayout() {
        return true;
    }
}
