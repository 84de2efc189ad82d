/*
 * A feed row holder that, on each bind where the source is not shown, asks the subclass for a
 * fresh ad view and adds it full width to the content layout. The ad view is pinned to the top
 * unless a subclass overrides applyLayoutParams. Recycling removes the ad view, so a reused holder
 * never stacks ads.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.browser.operb.R;

public abstract class AdViewHolder extends ItemViewHolder2 {
    public final RelativeLayout contentLayout;
    public View adView;

    public AdViewHolder(View view) {
        super(view);
        contentLayout = (RelativeLayout) ViewUtils.findView(view, R.id.feed_ad_content);
    }

    @Override
    public final void bind(FeedItem item, boolean showSource) {
        super.bind(item, showSource);
        if (showSource) {
            return;
        }

        adView = createAdView();
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        applyLayoutParams(params);
        contentLayout.addView(adView, params);
    }

    public void applyLayoutParams(RelativeLayout.LayoutParams params) {
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    }

    public abstract View createAdView();

    @Override
    public final void recycleItem() {
        super.recycleItem();
        // The ad view is null after a showSource bind or an earlier recycle, so in those cases
        // recycling only runs the base step.
        if (adView != null) {
            contentLayout.removeView(adView);
            adView = null;
        }
    }
}
