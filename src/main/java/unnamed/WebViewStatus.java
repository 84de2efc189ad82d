package unnamed;

/**
 * Whether the device's WebView may be used, as reported from the remote blacklist.
 */
public enum WebViewStatus {
    ALLOWED,
    BLACKLISTED
}
