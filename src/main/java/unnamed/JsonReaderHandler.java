package unnamed;

/**
 * Takes the JSON answer of a request made for it (ResultRouter kind 1: the ads debug page's
 * fresh ads request, AdsFacade.requestAds).
 */
public interface JsonReaderHandler {
    void handle(JsonObjectWrapper json);
}
