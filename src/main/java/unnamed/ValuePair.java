/*
 * Holds two final, possibly null values and compares pairs by both.
 */
package unnamed;

public class ValuePair<F, S> {
    public final F first;
    public final S second;

    public ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = false;
        if (!(o instanceof ValuePair)) {
            return result;
        }
        ValuePair p = (ValuePair) o;
        F first = this.first;
        // Null matches only null, so (null, x) equals (null, x) but not (y, x).
        if (first == null ? p.first == null : first.equals(p.first)) {
            S second = this.second;
            Object pSecond = p.second;
            boolean eq = second == null ? pSecond == null : second.equals(pSecond);
            if (eq)
                result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        F first = this.first;
        int firstHash = first == null ? 0 : first.hashCode();
        S second = this.second;
        int secondHash = second != null ? second.hashCode() : 0;
        // Null hashes as 0. XOR makes (a, b) and (b, a) hash alike, and a pair of two equal values
        // hashes to 0.
        return firstHash ^ secondHash;
    }
}
