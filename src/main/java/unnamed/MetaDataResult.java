package unnamed;

/** Receives the metadata fetched for a page (null when the fetch failed). */
public interface MetaDataResult {
    void onResult(WebPageMeta meta);
}
