package unnamed;

/**
 * Where the SDK of a DSP provider config (DownloadSpec.sdkSource) comes from; it picks the ads
 * cache's factory for the provider (ResultRouter kind 2). UNSUPPORTED has no factory.
 */
public enum SdkSource {
    CONCURRENT,
    BASIC,
    INLINE,
    BUFFERED,
    UNSUPPORTED,
    EXTRA
}
