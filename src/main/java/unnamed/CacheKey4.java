/*
 * Value key combining a Fingerprint header with host, path, query, scheme and port. equals
 * compares the five object fields in that order through Checks.objectsEqual, then the port with
 * ==, so two keys match only when every field does. hashCode folds the same fields with multiplier
 * 31 through HashUtils.mix, so keys can serve in hash-based maps and sets. Fingerprint is a nested
 * three-string value used as the header, and it follows the same equals and hashCode scheme.
 */
package unnamed;

public final class CacheKey4 {
    public final CacheKey4.Fingerprint header;
    public final String host;
    public final String path;
    public final String query;
    public final String scheme;
    public final int port;

    public CacheKey4(CacheKey4.Fingerprint header, String host, String path, String query, String scheme, int port) {
        this.header = header;
        this.host = host;
        this.path = path;
        this.query = query;
        this.scheme = scheme;
        this.port = port;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CacheKey4)) {
            return false;
        } else {
            CacheKey4 otherKey = (CacheKey4)other;
            if (!Checks.objectsEqual(this.header, otherKey.header)) {
                return false;
            } else if (!Checks.objectsEqual(this.host, otherKey.host)) {
                return false;
            } else if (!Checks.objectsEqual(this.path, otherKey.path)) {
                return false;
            } else if (!Checks.objectsEqual(this.query, otherKey.query)) {
                return false;
            } else if (!Checks.objectsEqual(this.scheme, otherKey.scheme)) {
                return false;
            } else {
                return this.port == otherKey.port;
            }
        }
    }

    @Override
    public int hashCode() {
        // Calls header.hashCode() directly, so a key must have a non-null header before it is
        // hashed.
        int result = this.header.hashCode() * 31;
        result = HashUtils.mix(this.host, result, 31);
        result = HashUtils.mix(this.path, result, 31);
        result = HashUtils.mix(this.query, result, 31);
        result = HashUtils.mix(this.scheme, result, 31);
        // Integer.hashCode(port) is the port itself, so the port is added to the mixed sum rather
        // than multiplied in.
        return Integer.hashCode(this.port) + result;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Nested value of three strings. Two fingerprints are equal only when first, second and third
     * are all equal, checked in that order.
     */
    public static final class Fingerprint {
        public final String first;
        public final String second;
        public final String third;

        public Fingerprint(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CacheKey4.Fingerprint)) {
                return false;
            } else {
                CacheKey4.Fingerprint otherObj = (CacheKey4.Fingerprint)other;
                if (!Checks.objectsEqual(this.first, otherObj.first)) {
                    return false;
                } else if (!Checks.objectsEqual(this.second, otherObj.second)) {
                    return false;
                } else {
                    return Checks.objectsEqual(this.third, otherObj.third);
                }
            }
        }

        @Override
        public int hashCode() {
            // A null first contributes 0, but third is dereferenced without a check, so it must be
            // non-null before hashing.
            int result = (this.first != null ? this.first.hashCode() : 0) * 31;
            result = HashUtils.mix(this.second, result, 31);
            return this.third.hashCode() + result;
        }

        @Override
        public String toString() {
            return "";
        }
    }
}
