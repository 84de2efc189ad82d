/*
 * Holds process-wide state in static fields: two fixed sets of HTTP status codes, the current
 * credentials, a list of record maps and a pending count.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class CloudBridgeSettings {
    
    public static final HashSet<Integer> successStatusCodes;
    public static final HashSet<Integer> retryStatusCodes;
    public static CloudBridgeCredentials credentials;
    public static List<Map<String, Object>> records;
    public static int pendingCount;
    
    static {
        // 200 and 202 form the success set and 503, 504 and 429 the retry set; both sets are built
        // once, when the class loads.
        successStatusCodes = LangUtils.hashSetOf(new Integer[]{200, 202});
        retryStatusCodes = LangUtils.hashSetOf(new Integer[]{503, 504, 429});
    }
    
    /**
     * Value type for the three connection strings; equality uses all three fields.
     */
    public static final class CloudBridgeCredentials
    {
        public final String datasetID;
        public final String cloudBridgeURL;
        public final String accessKey;
        
        public CloudBridgeCredentials(final String datasetID, final String cloudBridgeURL, final String accessKey) {
            super();
            this.datasetID = datasetID;
            this.cloudBridgeURL = cloudBridgeURL;
            this.accessKey = accessKey;
        }
        
        @Override
        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CloudBridgeCredentials)) {
                return false;
            }
            final CloudBridgeCredentials o = (CloudBridgeCredentials)other;
            // Fields are compared in the order datasetID, cloudBridgeURL, accessKey, and the
            // comparison stops at the first difference.
            if (!LangUtils.equal(this.datasetID, o.datasetID)) {
                return false;
            }
            if (!LangUtils.equal(this.cloudBridgeURL, o.cloudBridgeURL)) {
                return false;
            }
            if (!LangUtils.equal(this.accessKey, o.accessKey)) {
                return false;
            }
            return true;
        }
        
        @Override
        public final int hashCode() {
            // hashCode is called directly on datasetID and accessKey, so both must be non-null to
            // hash; the datasetID hash is multiplied by 31 before combine mixes in the URL, and
            // the accessKey hash is added to the result.
            return ViewInflater.combine(this.cloudBridgeURL, this.datasetID.hashCode() * 31, 31) + this.accessKey.hashCode();
        }
        
        @Override
        public final String toString() {
            return "CloudBridgeCredentials(datasetID=" + this.datasetID + ", cloudBridgeURL=" + this.cloudBridgeURL + ", accessKey=" + this.accessKey + ")";
        }
    }
}
