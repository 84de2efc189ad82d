/*
 * A key built from an AccountInfo and five ints. Two keys are equal only when ObjectUtils.equal
 * accepts the AccountInfo values and all five ints match, and hashCode combines the same six
 * values.
 */
package unnamed;

public final class CacheKey2 {

    public final AccountInfo key;
    public final int count;
    public final int index;
    public final int depth;
    public final int weight;
    public final int limit;

    public CacheKey2(AccountInfo key, int count, int index, int depth, int weight, int limit) {
        this.key = key;
        this.count = count;
        this.index = index;
        this.depth = depth;
        this.weight = weight;
        this.limit = limit;
    }

    /**
     * Checks identity first, then type, then the account, then each int in declaration order, and
     * returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey2)) {
            return false;
        }
        CacheKey2 other = (CacheKey2) obj;
        if (!ObjectUtils.equal(key, other.key)) {
            return false;
        }
        if (count != other.count) {
            return false;
        }
        if (index != other.index) {
            return false;
        }
        if (depth != other.depth) {
            return false;
        }
        if (weight != other.weight) {
            return false;
        }
        if (limit != other.limit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = key.hashCode();
        hash = NewsFeedUtils.hashCombine(count, hash * 31, 31);
        hash = NewsFeedUtils.hashCombine(index, hash, 31);
        hash = NewsFeedUtils.hashCombine(depth, hash, 31);
        hash = NewsFeedUtils.hashCombine(weight, hash, 31);
        // limit is added last without the 31 step used for the other ints.
        hash = Integer.hashCode(limit) + hash;
        return hash;
    }

    @Override
    public final String toString() {

        // Always returns an empty string, so a printed key shows none of its fields.
        return "";
    }
}
