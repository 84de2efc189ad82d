package unnamed;

/**
 * One suggested site as shown, for the statistics report (BrowserEventSink.onRenderResult): its
 * kind, its rank, and the kind it had before when that changed (else null).
 */
public final class SiteImpression {
    public final SiteKind kind;
    public final int rank;
    public final SiteKind originalKind;

    public SiteImpression(SiteKind kind, int rank, SiteKind originalKind) {
        this.kind = kind;
        this.rank = rank;
        this.originalKind = originalKind;
    }
}
