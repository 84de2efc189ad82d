package unnamed;

/**
 * Where a navigation came from: typed in the address bar, a link, an outside app, or one of the
 * browser's own surfaces.
 */
public enum WidgetRequest {
    Typed,
    Link,
    External,
    History,
    SyncedTab,
    MyFlow,
    News,
    LiveScoreViewMore,
    VpnDialog,
    Ipfs
}
