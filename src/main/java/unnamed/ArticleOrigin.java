package unnamed;

/** Where a stored news article came from: its ids at the aggregator and publisher, its category and source. */
public final class ArticleOrigin {
    public final String articleId;
    public final String aggregatorId;
    public final String categoryCode;
    public final int contentSourceId;
    public final String publisherId;
    public final String admarvelDistributorId;

    public ArticleOrigin(String articleId, String aggregatorId, String categoryCode, int contentSourceId,
            String publisherId, String admarvelDistributorId) {
        this.articleId = articleId;
        this.aggregatorId = aggregatorId;
        this.categoryCode = categoryCode;
        this.contentSourceId = contentSourceId;
        this.publisherId = publisherId;
        this.admarvelDistributorId = admarvelDistributorId;
    }
}
