package unnamed;

// The browser-to-sync bridge held by ServiceLocator.BrowserSyncBridgeHolder.
public final class BrowserSyncBridge {
}
