package unnamed;

/** A host told whether the news feed is the page in front. */
public interface BrowserFeedHost {
    void setFeedActive(boolean active);
}
