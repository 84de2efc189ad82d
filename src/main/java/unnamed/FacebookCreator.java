package unnamed;

import android.view.View;

/**
 * Makes the feed holder of a Facebook ad's layout (FeedAdFactory, kind 13). The ad network stands
 * in, so the holder's content source has no texts.
 */
public final class FacebookCreator implements Converter2<Object, Object> {
    public final int kind;

    public FacebookCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object view) {
        return new AdFeedViewHolder((View) view, new AdFeedViewHolder.AdContentSource.EmptyAdContentSource());
    }
}
