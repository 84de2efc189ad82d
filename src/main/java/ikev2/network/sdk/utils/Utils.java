/*
 * Turns an IP address string into an InetAddress. A native parser produces the raw address bytes,
 * so the string is never resolved as a host name.
 */
package ikev2.network.sdk.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class Utils {
    public static final Utils INSTANCE = new Utils();

    private final native byte[] parseInetAddressBytes(String str);

    private Utils() {
    }

    public final InetAddress parseInetAddress(String ipAddress) throws UnknownHostException {
        byte[] bytes = parseInetAddressBytes(ipAddress);
        // A null from the native parser means the string was rejected, and that is reported as
        // UnknownHostException.
        if (bytes != null) {
            return InetAddress.getByAddress(bytes);
        }
        throw new UnknownHostException();
    }
}
