package ikev2.network.sdk.network.tools;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * A set of address ranges: ranges that overlap or touch are merged, and subnets() gives the
 * fewest CIDR subnets that cover the set exactly.
 */
public final class IPRangeSet {
    /** Merged ranges of one address length, sorted by start: {start, end} pairs. */
    private final List<BigInteger[]> ranges = new ArrayList<>();
    private int length;

    public void addAll(Collection<IPRange> add) {
        for (IPRange range : add) {
            add(range);
        }
    }

    private void add(IPRange range) {
        if (ranges.isEmpty()) {
            length = range.length();
        } else if (range.length() != length) {
            throw new IllegalArgumentException("Cannot mix address families: " + range);
        }
        BigInteger start = range.first();
        BigInteger end = range.last();
        List<BigInteger[]> merged = new ArrayList<>();
        for (BigInteger[] r : ranges) {
            // Overlapping or adjacent ranges join the new one; the others stay as they are.
            if (r[1].add(BigInteger.ONE).compareTo(start) >= 0 && end.add(BigInteger.ONE).compareTo(r[0]) >= 0) {
                start = start.min(r[0]);
                end = end.max(r[1]);
            } else {
                merged.add(r);
            }
        }
        merged.add(new BigInteger[] {start, end});
        merged.sort(Comparator.comparing(r -> r[0]));
        ranges.clear();
        ranges.addAll(merged);
    }

    public Iterable<IPRange> subnets() {
        List<IPRange> subnets = new ArrayList<>();
        int bits = length * 8;
        for (BigInteger[] r : ranges) {
            BigInteger start = r[0];
            while (start.compareTo(r[1]) <= 0) {
                // The largest block that starts at start (alignment) and ends inside the range.
                int hostBits = start.signum() == 0 ? bits : Math.min(start.getLowestSetBit(), bits);
                while (hostBits > 0
                        && start.add(BigInteger.ONE.shiftLeft(hostBits)).subtract(BigInteger.ONE).compareTo(r[1]) > 0) {
                    hostBits--;
                }
                subnets.add(new IPRange(toBytes(start, length), bits - hostBits));
                start = start.add(BigInteger.ONE.shiftLeft(hostBits));
            }
        }
        return subnets;
    }

    private static byte[] toBytes(BigInteger value, int length) {
        byte[] raw = value.toByteArray();
        byte[] bytes = new byte[length];
        int copy = Math.min(raw.length, length);
        System.arraycopy(raw, raw.length - copy, bytes, length - copy, copy);
        return bytes;
    }
}
