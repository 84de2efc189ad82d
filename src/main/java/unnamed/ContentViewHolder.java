/*
 * Supplies the ad view already held by the bound item, which must be an AdContentItem or the cast
 * fails.
 */
package unnamed;

import android.view.View;

public final class ContentViewHolder extends AdViewHolder {
    public ContentViewHolder(View view) {
        super(view);
    }

    @Override
    public final View createAdView() {
        return ((AdContentItem) requireItem()).adView;
    }
}
