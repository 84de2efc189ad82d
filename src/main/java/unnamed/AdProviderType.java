package unnamed;

/** The kind of ad source a provider is. */
public enum AdProviderType {
    NONE,
    ADMOB,
    GB_ONLINE
}
