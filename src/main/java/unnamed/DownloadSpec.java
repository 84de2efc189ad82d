package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Adds storage, tag, allowed types, label and callback to the base spec fields.
 */
public final class DownloadSpec extends AdProviderConfig {
    public final StorageInfo storage;
    public final String tag;
    public final Set<String> allowedTypes;
    public final String label;
    public final AdProviderConfig.Callback callback;

    public DownloadSpec(final String primary, final String secondary, final String tertiary,
                        final AdProviderType kind, final StorageInfo storage, final String tag, final int firstNumber, final int secondNumber,
                        final int thirdNumber, final Set<String> set, final String label, final AdProviderConfig.Callback callback) {
        super(primary, secondary, tertiary, kind, firstNumber, secondNumber, thirdNumber);
        this.storage = storage;
        this.tag = tag;
        // A read-only view of the given set, so the caller's later changes still show. A null set
        // throws.
        this.allowedTypes = Collections.unmodifiableSet(set);
        this.label = label;
        this.callback = callback;
    }

    /**
     * The network the spec loads from, and its placement, ad type, format and priority; the ads
     * cache keys its entries by them (AdProviderKey). Set by the spec's maker.
     */
    public AdNetwork provider;
    public String placementId;
    public String adType;
    public String format;
    public int priority;
    /** Where the provider's SDK comes from; picks the ads cache's factory (ResultRouter). Set by the spec's maker. */
    public SdkSource sdkSource;
}
