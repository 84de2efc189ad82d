package unnamed;

/**
 * One visit from the browsing history: the visited URL's id, the time of the visit and the
 * history's status of it. A nonzero status marks (flags) the visit.
 */
public final class VisitEntry {
    public final long urlId;
    public final long visitTime;
    public final int status;
    public final boolean flagged;

    public VisitEntry(long urlId, long visitTime, int status) {
        this.urlId = urlId;
        this.visitTime = visitTime;
        this.status = status;
        this.flagged = status != 0;
    }
}
