package unnamed;

/** The ad item a request is made for and the parameters it went out with; handed back with its response. */
public final class RequestContext implements NewsFetcher.Callback2 {
    public final AdItem adItem;
    public final AdRequestParams params;

    public RequestContext(AdItem adItem, AdRequestParams params) {
        this.adItem = adItem;
        this.params = params;
    }
}
