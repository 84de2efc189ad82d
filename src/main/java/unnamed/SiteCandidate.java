package unnamed;

/** A site offered as a suggestion, by its URL (DispatchAdapter2's filter hands it to SuggestedSitesManager.accepts). */
public final class SiteCandidate {
    public final String url;

    public SiteCandidate(String url) {
        this.url = url;
    }
}
