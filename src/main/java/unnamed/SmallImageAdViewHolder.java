/*
 * An ad layout with a small content image. findViews looks up the image, description and
 * call-to-action views under rootView, bind fills the inherited header and these views from an
 * AdItem, and recycle clears both images. bind and recycle use the content views without null
 * checks, so findViews must run first, while the inherited header views are checked for null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.browser.operb.R;

public final class SmallImageAdViewHolder extends NormalAdHeaderHolder {

    public TextView descriptionView;
    public TextView ctaView;
    public ImageView imageView;

    public SmallImageAdViewHolder(RelativeLayout relativeLayout) {
        super(relativeLayout);
    }

    @Override
    public final void bind(AdItem adItem) {
        // getClass() on a null item throws NullPointerException before any view is touched.
        adItem.getClass();

        View containerView = this.headerContainer;
        if (containerView != null) {
            containerView.setVisibility(View.VISIBLE);
        }

        String iconUrl = adItem.iconUrl;
        String title = adItem.title;
        String domain = adItem.domain;

        TextView titleView = this.titleText;
        if (titleView != null) {
            titleView.setText(title);
        }

        TextView domainView = this.domainText;
        if (domainView != null) {
            domainView.setText(domain);
        }

        ImageView iconView = this.iconImage;
        if (iconView != null) {
            AdViewHolder2.loadImage(iconUrl, iconView);
        }

        this.descriptionView.setText(adItem.description);
        // The call-to-action view is hidden rather than emptied when the item does not ask for it,
        // so a reused holder does not show an earlier ad's label.
        if (adItem.showCallToAction) {
            this.ctaView.setVisibility(View.VISIBLE);
            this.ctaView.setText(adItem.callToAction);
        } else {
            this.ctaView.setVisibility(View.GONE);
        }

        ImageView imageView = this.imageView;
        String imgUrl = adItem.imageUrl;
        AdViewHolder2.loadImage(imgUrl, imageView);
    }

    @Override
    public final void findViews() {
        View view = this.rootView;
        this.imageView = view.findViewById(R.id.adx_ad_smallimage_content_image);
        this.descriptionView =
                view.findViewById(R.id.adx_ad_smallimage_content_description);
        this.ctaView =
                view.findViewById(R.id.adx_ad_normal_content_tv_ctabtn);
    }

    @Override
    public final void recycle() {
        // Removes both bitmaps so a reused holder shows no image from the previous ad while the
        // next one loads.
        ImageView imageView = this.iconImage;
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }
        this.imageView.setImageBitmap(null);
    }
}
