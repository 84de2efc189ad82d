package unnamed;

/** What an ad is made of (its creative), as an ad's cache key and click handling name it. */
public final class AdSpec {
}
