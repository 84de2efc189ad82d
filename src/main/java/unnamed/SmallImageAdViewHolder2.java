/*
 * Ad view holder for the small-image layout: findViews looks up the image, description,
 * call-to-action, star and domain views under rootView, bind fills them from an AdItem, and
 * recycle clears the image. findViews must run before bind or recycle, which use those fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.ad.view.RoundedCornerImageView;

public final class SmallImageAdViewHolder2 extends AdViewHolder2 {
    public TextView ctaButton;
    public TextView description;
    public TextView domain;
    public ImageView adStar;
    public RoundedCornerImageView image;

    @Override
    public final void findViews() {
        this.image = (RoundedCornerImageView) this.rootView.findViewById(R.id.adx_ad_smallimage_content_image);
        this.description = (TextView) this.rootView.findViewById(R.id.adx_ad_smallimage_content_description);
        this.ctaButton = (TextView) this.rootView.findViewById(R.id.adx_ad_normal_content_tv_ctabtn);
        this.adStar = (ImageView) this.rootView.findViewById(R.id.adx_ad_normal_mini_adstar);
        this.domain = (TextView) this.rootView.findViewById(R.id.adx_ad_normal_mini_domain);
    }

    @Override
    public final void recycle() {
        this.image.setImageBitmap(null);
    }

    @Override
    public final void bind(AdItem data) {
        AdItem adItem = data;
        // Visibility is set on both branches, so a reused holder never keeps a previous ad's
        // button.
        if (adItem.showCallToAction) {
            this.ctaButton.setVisibility(View.VISIBLE);
            this.ctaButton.setText(adItem.callToAction);
        } else {
            this.ctaButton.setVisibility(View.GONE);
        }
        this.description.setText(adItem.description);
        this.domain.setText(adItem.domain);
        // The star is hidden for every ad in this layout.
        this.adStar.setVisibility(View.GONE);
        AdViewHolder2.loadImage(adItem.image, this.image);
    }

    protected SmallImageAdViewHolder2() {
        super(null);
    }
}
