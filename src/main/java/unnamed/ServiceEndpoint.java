package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * A server API the app calls: its host, the key it sends, and the hashes of the certificates it
 * accepts for the host (pinned as "sha256/<hash>").
 */
public final class ServiceEndpoint {
    public final String host;
    public final String apiKey;
    public final ImmutableList<String> pinHashes;

    public ServiceEndpoint(String host, String apiKey, ImmutableList<String> pinHashes) {
        this.host = host;
        this.apiKey = apiKey;
        this.pinHashes = pinHashes;
    }
}
