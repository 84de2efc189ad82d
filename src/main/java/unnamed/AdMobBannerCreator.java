package unnamed;

import android.view.View;

/**
 * Makes the feed holder of an AdMob banner's layout (FeedAdFactory, kind 11): the banner's ready
 * view goes into the layout's content (ContentViewHolder).
 */
public final class AdMobBannerCreator implements Converter2<Object, Object> {
    public final int kind;

    public AdMobBannerCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object view) {
        return new ContentViewHolder((View) view);
    }
}
