package unnamed;

import com.opera.android.feed.LiveScoreHeaderViewHolder;

/** The filter live scores are shown with: where the link to the scores' profile comes from. */
public class LiveScoreFilter {

    /** Fetches the profile link and hands it to a binder. */
    public interface LinkSource {
        void fetch(LiveScoreHeaderViewHolder.ProfileLinkBinder binder);
    }

    public final LinkSource linkSource;

    public LiveScoreFilter(LinkSource linkSource) {
        this.linkSource = linkSource;
    }
}
