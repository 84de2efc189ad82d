package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ResultEmitter {
    /**
     * Holds no state, so the single shared instance serves every caller.
     */
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Other argument types throw ClassCastException; both fields are always written, network
        // type first.
        NetworkConnectionInfo info = (NetworkConnectionInfo) obj;
        ValueWriter2 value = (ValueWriter2) obj2;
        value.writeObject(NETWORK_TYPE, info.getNetworkType());
        value.writeObject(MOBILE_SUBTYPE, info.getMobileSubtype());
    }
}
