package unnamed;

/**
 * What the legacy feed's (Ofeed) fetcher last loaded, as the start page's pages provider reads it:
 * the key of the feed's page source (PagesProviderImpl.getSnapshot in Ofeed mode).
 */
public final class OfeedSnapshot {
    public final LabelKey labelKey;

    public OfeedSnapshot(LabelKey labelKey) {
        this.labelKey = labelKey;
    }
}
