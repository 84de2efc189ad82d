package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The news settings the server sends with its related-articles config (RelatedArticlesCallback):
 * the thresholds, the feedback reason maps, and the push and video theater switches; and the
 * related cards by article type (NewsNotInterestedAction), when any are known.
 */
public final class ArticleSettings {
    public final Integer durationThreshold;
    public final Integer percentThreshold;
    public final Map reasons;
    public final Map reasonsById;
    public final boolean localPush;
    public final boolean nativePush;
    public final boolean videoTheater;
    public Map<String, List<ArticleEntry>> cardsByType;

    public ArticleSettings(Integer durationThreshold, Integer percentThreshold, Map reasons, Map reasonsById,
                           boolean localPush, boolean nativePush, boolean videoTheater) {
        this.durationThreshold = durationThreshold;
        this.percentThreshold = percentThreshold;
        this.reasons = reasons;
        this.reasonsById = reasonsById;
        this.localPush = localPush;
        this.nativePush = nativePush;
        this.videoTheater = videoTheater;
    }
}
