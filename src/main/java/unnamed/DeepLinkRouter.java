package unnamed;

/**
 * Where a navigation, a tab or a deep link came from: typed in the address bar, a link in a page,
 * an outside app, or one of the browser's own surfaces.
 */
public enum DeepLinkRouter {
    Typed,
    Link,
    External,
    Reload,
    JavaScript,
    SearchQuery,
    Resume,
    Settings,
    TabUI,
    History,
    Bookmark,
    Favorite,
    ReadingList,
    SyncedTab,
    MyFlow,
    News,
    LiveScoreViewMore,
    VpnDialog,
    Ipfs,
    Ad,
    WallpaperInfo,
    ShakeWin
}
