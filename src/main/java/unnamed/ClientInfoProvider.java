package unnamed;

/**
 * Holds what the app tells a server about this client (TaskRunnable2 action 0 turns it into a
 * JSON object: version, opid, gaid, abGroup, country). deviceInfo stays null until the client's
 * info is known; the JSON is then empty.
 */
public final class ClientInfoProvider {
    public ClientInfo deviceInfo;

    public ClientInfoProvider() {
    }

    public ClientInfoProvider(ClientInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /** The client's info: its app signature (sent as version), its referrer (opid) and its ad id (country). */
    public static final class ClientInfo {
        public final String appSignature;
        public final String referrer;
        public final String adId;

        public ClientInfo(String appSignature, String referrer, String adId) {
            this.appSignature = appSignature;
            this.referrer = referrer;
            this.adId = adId;
        }
    }
}
