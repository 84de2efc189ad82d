package ikev2.network.sdk.network.tools;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * An address with a prefix length (CIDR), e.g. 10.8.0.2/24. getFrom() is the address as given;
 * first() and last() bound the subnet it lies in.
 */
public final class IPRange {
    private final byte[] address;
    private final int prefix;

    public IPRange(String address, int prefix) throws UnknownHostException {
        this(InetAddress.getByName(address).getAddress(), prefix);
    }

    IPRange(byte[] address, int prefix) {
        if (prefix < 0 || prefix > address.length * 8) {
            throw new IllegalArgumentException("Invalid prefix " + prefix);
        }
        this.address = address;
        this.prefix = prefix;
    }

    public InetAddress getFrom() {
        try {
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            // Only thrown for an address of illegal length, which the constructor never keeps.
            throw new IllegalStateException(e);
        }
    }

    public int getPrefix() {
        return prefix;
    }

    int length() {
        return address.length;
    }

    /** The subnet's first address, as a number. */
    BigInteger first() {
        int hostBits = address.length * 8 - prefix;
        return new BigInteger(1, address).shiftRight(hostBits).shiftLeft(hostBits);
    }

    /** The subnet's last address, as a number. */
    BigInteger last() {
        int hostBits = address.length * 8 - prefix;
        return first().add(BigInteger.ONE.shiftLeft(hostBits)).subtract(BigInteger.ONE);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IPRange)) {
            return false;
        }
        IPRange range = (IPRange) other;
        return prefix == range.prefix && Arrays.equals(address, range.address);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(address) + prefix;
    }

    @Override
    public String toString() {
        return getFrom().getHostAddress() + "/" + prefix;
    }
}
