package unnamed;

/** Where a navigation came from. */
public enum NavigationSource {
    Ad,
    Bookmark,
    External,
    JavaScript,
    Link,
    Reload,
    Resume,
    SearchQuery,
    Settings,
    Typed
}
