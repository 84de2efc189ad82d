/*
 * Two consent kinds, each carrying its lowercase string key; ALL_TYPES lists both in declaration
 * order.
 */
package unnamed;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] ALL_TYPES = {AD_STORAGE, ANALYTICS_STORAGE};

    public final String value;

    ConsentType(String value) {
        this.value = value;
    }
}
