/*
 * Immutable pair of ints with extra copy fields: size mirrors first, and the other three mirror
 * second. Equality and hashing use only first and second, and the copies always agree with them.
 */
package unnamed;

public final class IntPair3 {
    public final int first;
    public final int second;
    public final int size;
    public final int elementsOrVersion;
    public final int version;
    public final int countOrVersion;

    public IntPair3(int first, int second) {
        this.first = first;
        this.second = second;
        this.size = first;
        this.elementsOrVersion = second;
        this.version = second;
        this.countOrVersion = second;
    }

    @Override
    public final boolean equals(Object o) {
        boolean bl = true;
        if (this == o) {
            return bl;
        }
        if (o == null) {
            return false;
        }
        if (IntPair3.class != o.getClass()) {
            return false;
        }
        IntPair3 intPair3 = (IntPair3)o;
        if (this.second != intPair3.second) {
            return false;
        }
        if (this.first != intPair3.first) {
            return false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        // For first 1 and second 2: (2 + 31) * 31 + 1 = 1024.
        return (this.second + 31) * 31 + this.first;
    }
}
