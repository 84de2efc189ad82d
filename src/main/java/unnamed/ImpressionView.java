/*
 * An ad view that shows one image filling the whole view and reports a viewable impression through
 * the inherited visibility tracker. createView builds the ImageView, and attachView registers
 * callbacks for primaryView, or for the view itself when primaryView is null. The
 * impressionTracked flag is shared between the view and those callbacks. releaseResources clears
 * and hides the image and tells the tracker, if any, that the view is hidden.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImpressionView extends NativeAdView2 {
    public ImageView imageView;
    /**
     * Set by the callbacks through markImpressionTracked and read back through
     * isImpressionTracked.
     */
    public boolean impressionTracked;

    public ImpressionView(Context context) {
        super(context, null);
    }

    @Override
    public final View createView() {
        this.imageView = new ImageView(this.context);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.addView(this.imageView, layoutParams);
        return this.imageView;
    }

    @Override
    public final boolean hasNativeLayout() {
        return false;
    }

    @Override
    public final void attachView(View view) {
        super.attachView(view);
        // Falls back to this view when no primary view was set, so the tracker always has a view
        // to watch.
        View trackedView = this.primaryView == null ? this : this.primaryView;
        VisibilityCallbacks callbacks = new VisibilityCallbacks() {
            @Override
            public final void markImpressionTracked() {
                ImpressionView.this.impressionTracked = true;
            }

            @Override
            public final void onVisibilityStarted() {
            }

            @Override
            public final void onVisibilityLost() {
            }

            @Override
            public final Integer getCustomThreshold() {
                return null;
            }

            @Override
            public final int getMinimumVisibleArea() {
                return 0;
            }

            @Override
            public final void onTrackingStopped() {
            }

            @Override
            public final boolean isImpressionTracked() {
                return ImpressionView.this.impressionTracked;
            }

            @Override
            public final int getMinimumVisibleDurationMs() {
                // The callbacks report a one-second minimum duration and a 50 percent minimum
                // visible share.
                return 1000;
            }

            @Override
            public final int getMinimumVisiblePercent() {
                return 50;
            }

            @Override
            public final void onViewableImpression(View view) {
                // The event is sent first, then the view is recorded, and only then is the
                // optional tracker told that the view is visible.
                ImpressionView.this.trackEvent(AdEvent2.VIEWABLE_IMPRESSION);
                ImpressionView.this.visibilityTracker.record(view);
                if (ImpressionView.this.tracker != null) {
                    ImpressionView.this.tracker.onVisible();
                }
            }
        };
        this.visibilityTracker.attach(trackedView, callbacks);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void releaseResources() {
        // Clearing the bitmap and hiding the view leaves the ImageView in place, so createView is
        // not needed again.
        this.imageView.setImageBitmap(null);
        this.imageView.setVisibility(View.INVISIBLE);
        if (this.tracker != null) {
            this.tracker.onHidden();
        }
    }
}
