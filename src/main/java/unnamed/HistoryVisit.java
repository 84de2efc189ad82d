package unnamed;

/** A page visit as history records it: the normalized URL, how it was reached and when (wall-clock milliseconds). */
public final class HistoryVisit {
    public final String url;
    public final int transitionType;
    public final long timestamp;

    public HistoryVisit(String url, int transitionType, long timestamp) {
        this.url = url;
        this.transitionType = transitionType;
        this.timestamp = timestamp;
    }
}
