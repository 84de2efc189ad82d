/*
 * Encodes NetworkConnectionInfo with the Firebase encoders library by writing its network type and
 * mobile subtype under two named field descriptors; INSTANCE is a single shared encoder with no
 * state.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder<NetworkConnectionInfo> {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    /**
     * The strings given to FieldDescriptor.of are the field names written to the output.
     */
    public static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(NetworkConnectionInfo info, ObjectEncoderContext value) throws IOException {
        // Both fields are always written, network type first.
        value.add(NETWORK_TYPE, info.getNetworkType());
        value.add(MOBILE_SUBTYPE, info.getMobileSubtype());
    }
}
