/*
 * Receives a loaded bitmap and shows it as a circular icon at the end of a profile link label.
 * Only square bitmaps are used; null or non-square results leave the label untouched. The image is
 * downscaled when half its side exceeds the target size, then wrapped in a CircularBitmapDrawable.
 * The label is filled, linked and made visible only when the content's text supplier yields text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.opera.android.feed.LiveScoreHeaderViewHolder.ProfileLinkBinder;
import com.opera.android.live_score.CardContent.ImageContent;
import com.opera.api.Callback;

public final class CircularBitmapCallback implements Callback {
    public final ProfileLinkBinder holder;
    public final ImageContent data;
    public final int size;

    public CircularBitmapCallback(ProfileLinkBinder binder, int i, ImageContent imageSupplier) {
        holder = binder;
        size = i;
        data = imageSupplier;
    }

    @Override // com.opera.api.Callback
    public final void onResult2(Object result) {
        Bitmap bitmap = (Bitmap) result;
        Bitmap scaled;
        ProfileLinkBinder profileLinkBinder = this.holder;
        if (bitmap != null && bitmap.getWidth() == bitmap.getHeight()) {
            // Example: with size 48, a 200-pixel bitmap (half is 100) is scaled down, while a
            // 96-pixel one (half is 48) is used as is.
            if (bitmap.getHeight() / 2 > this.size) {
                scaled = BitmapFactoryHelper.scaleDown(bitmap, this.size);
            } else {
                scaled = bitmap;
            }
            CircularBitmapDrawable drawable = new CircularBitmapDrawable(scaled, this.size);
            ImageContent content = this.data;
            String text = content.textSupplier.get();
            if (text != null) {
                TextView textView = profileLinkBinder.binding.label;
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                TextView labelView = profileLinkBinder.binding.label;
                labelView.setCompoundDrawablePadding(ArrayUtils.dpToPixels(6.0f, labelView.getResources()));
                profileLinkBinder.binding.label.setText(text);
                // The link is bound together with the text, so a label whose supplier returns null
                // never gets a link or becomes visible here.
                profileLinkBinder.bindLink(content.uri);
                profileLinkBinder.binding.label.setVisibility(View.VISIBLE);
            }
        }
    }
}
